// Stand-in for the image loader's image size under the short name com.a.a.c.b calls.
package com.a.a.b.a;

public class f {

    private final int width;
    private final int height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The width. */
    public int a() {
        return width;
    }

    /** The height. */
    public int b() {
        return height;
    }
}
