package fotos.stranger.win.launcher.style.ltd;

import com.google.android.gms.ads.AdListener;

class FragmentAdListener extends AdListener {

    final LauncherPageFragment fragment;

    FragmentAdListener(LauncherPageFragment fragment) {
        this.fragment = fragment;

    }

    /**
     * Each call to c() makes the fragment load another ad. a() does nothing.
     */
    @Override
    public void c() {
        fragment.loadAd();
    }

    @Override
    public void a() {

    }
}
