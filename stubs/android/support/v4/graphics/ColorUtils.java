// Stand-in for the support library's ColorUtils, which support-v4 r7 lacks.
package android.support.v4.graphics;

public final class ColorUtils {

    /** The colour with its alpha byte replaced by alpha (0 to 255). */
    public static int setAlphaComponent(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
