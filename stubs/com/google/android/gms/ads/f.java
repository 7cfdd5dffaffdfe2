// Stand-in for the ad service's request builder under the short name older files call; a() gives
// the request, an AdRequest.
package com.google.android.gms.ads;

public class f extends AdRequest {

    public f a() {
        return this;
    }
}
