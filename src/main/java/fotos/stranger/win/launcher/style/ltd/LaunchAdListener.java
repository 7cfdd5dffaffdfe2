package fotos.stranger.win.launcher.style.ltd;

import com.google.android.gms.ads.AdListener;

class LaunchAdListener extends AdListener {

    final Megh_LaunchActivity activity;

    LaunchAdListener(Megh_LaunchActivity activity) {
        this.activity = activity;

    }

    /**
     * Each call to c() makes the activity load another ad. a() does nothing.
     */
    @Override
    public void c() {
        activity.loadAd();
    }

    @Override
    public void a() {

    }
}
