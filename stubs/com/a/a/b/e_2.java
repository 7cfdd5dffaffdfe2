// Stand-in for the image loader's display-options builder under the short name the app calls.
// Nothing reads the options, so it keeps none.
package com.a.a.b;

import android.graphics.Bitmap;

public class e_2 {

    public e_2 b(int imageRes) {
        return this;
    }

    public e_2 c(int imageRes) {
        return this;
    }

    public e_2 d(int imageRes) {
        return this;
    }

    public e_2 b(boolean value) {
        return this;
    }

    public e_2 c(boolean value) {
        return this;
    }

    public e_2 e(boolean value) {
        return this;
    }

    public e_2 a(Bitmap.Config config) {
        return this;
    }

    public d_2 d() {
        return new d_2();
    }
}
