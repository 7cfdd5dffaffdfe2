// Stand-in for the ad service's AdListener; c() is told when an interstitial closes.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    /** The ad closed. */
    public void c() {
    }
}
