// Stand-in for the image loader's view-size holder under the short name com.a.a.c.b calls.
package com.a.a.b.e;

import android.view.View;

public class a {

    private final View view;

    public a(View view) {
        this.view = view;
    }

    /** The view's width. */
    public int a() {
        return view.getWidth();
    }

    /** The view's height. */
    public int b() {
        return view.getHeight();
    }
}
