// Stand-in for the StartApp ad service's SDK entry point: it shows nothing and reaches no server.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
