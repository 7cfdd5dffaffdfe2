// Stand-in for the ad service's AdListener; onAdClosed() is told when an interstitial closes.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad closed. */
    public void onAdClosed() {
    }
}
