package fotos.stranger.win.launcher.style.ltd;

import com.google.android.gms.ads.AdListener;

class LaunchAdListener extends AdListener {

    final Megh_LaunchActivity activity;

    LaunchAdListener(Megh_LaunchActivity activity) {
        this.activity = activity;

    }

    /**
     * Each call to onAdClosed() makes the activity load another ad. onAdLoaded() does nothing.
     */
    @Override
    public void onAdClosed() {
        activity.loadAd();
    }

    @Override
    public void onAdLoaded() {

    }
}
