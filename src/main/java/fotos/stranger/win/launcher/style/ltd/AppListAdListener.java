package fotos.stranger.win.launcher.style.ltd;

import com.google.android.gms.ads.AdListener;

class AppListAdListener extends AdListener {

    final Megh_AllAppsListActivity activity;

    AppListAdListener(Megh_AllAppsListActivity activity) {
        this.activity = activity;

    }

    /**
     * Each call to c() asks the activity for another ad. a() does nothing.
     */
    @Override
    public void c() {
        activity.requestAd();
    }

    @Override
    public void a() {

    }
}
