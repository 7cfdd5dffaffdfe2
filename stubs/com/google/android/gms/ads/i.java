// Stand-in for the ad service's interstitial under the short name older files call; it hands on
// to InterstitialAd.
package com.google.android.gms.ads;

import android.content.Context;

public class i extends InterstitialAd {

    public i(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(AdListener listener) {
        setAdListener(listener);
    }

    public void a(AdRequest request) {
        loadAd(request);
    }

    public boolean d() {
        return isLoaded();
    }

    public void g() {
        show();
    }
}
