package fotos.stranger.win.launcher.style.ltd;

import com.google.android.gms.ads.AdListener;

class AppListAdListener extends AdListener {

    final Megh_AllAppsListActivity activity;

    AppListAdListener(Megh_AllAppsListActivity activity) {
        this.activity = activity;

    }

    /**
     * Each call to onAdClosed() asks the activity for another ad. onAdLoaded() does nothing.
     */
    @Override
    public void onAdClosed() {
        activity.requestAd();
    }

    @Override
    public void onAdLoaded() {

    }
}
