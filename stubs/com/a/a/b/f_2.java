// Stand-in for the image loader under the short name the app calls; it hands on to
// universal-image-loader's ImageLoader.
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class f_2 {

    private static final f_2 instance = new f_2();

    /** The one loader. */
    public static f_2 a() {
        return instance;
    }

    /** Sets the loader up with this configuration. */
    public void a(h configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /** Shows the image at this address in the view. */
    public void a(String uri, ImageView view) {
        ImageLoader.getInstance().displayImage(uri, view);
    }
}
