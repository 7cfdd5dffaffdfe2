// Stand-in for the image loader's configuration under the short name the app calls; it holds
// universal-image-loader's default configuration.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class h {

    final ImageLoaderConfiguration configuration;

    private h(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    /** The default configuration. */
    public static h a(Context context) {
        return new h(ImageLoaderConfiguration.createDefault(context));
    }
}
