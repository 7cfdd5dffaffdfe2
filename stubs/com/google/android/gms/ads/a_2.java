// Stand-in for the ad service's listener under the short name older files call; it is an
// AdListener that is also told a(int) when a load fails.
package com.google.android.gms.ads;

public abstract class a_2 extends AdListener {

    public void a(int errorCode) {
    }
}
