package fotos.stranger.win.launcher.style.ltd;

import com.google.android.gms.ads.AdListener;

class FragmentAdListener extends AdListener {

    final LauncherPageFragment fragment;

    FragmentAdListener(LauncherPageFragment fragment) {
        this.fragment = fragment;

    }

    /**
     * Each call to onAdClosed() makes the fragment load another ad. onAdLoaded() does nothing.
     */
    @Override
    public void onAdClosed() {
        fragment.loadAd();
    }

    @Override
    public void onAdLoaded() {

    }
}
