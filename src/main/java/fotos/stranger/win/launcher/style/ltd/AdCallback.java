/*
 * Listens to the interstitial ad: load success and load failure do nothing, and closing the ad
 * starts Megh_LaunchActivity with FLAG_ACTIVITY_CLEAR_TOP, the same launch onClick does when no ad
 * is loaded.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class AdCallback extends AdListener {
    final NotUseActivity activity;

    AdCallback(NotUseActivity notUseActivity) {
        this.activity = notUseActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        Intent callLaunchActivity = new Intent(this.activity, Megh_LaunchActivity.class);
        callLaunchActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(callLaunchActivity);
    }
}
