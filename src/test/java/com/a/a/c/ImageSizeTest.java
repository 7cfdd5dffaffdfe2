/*
 * Unit tests under Robolectric for the image-size helpers in b. They pin the sample size and scale
 * expected for given source and target sizes, and the size taken from an ImageView before and
 * after layout. The fixed 500x500 TARGET is shared by the first two tests.
 */
package com.a.a.c;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageSizeTest {

    private static final ImageSize TARGET = new ImageSize(500, 500);

    /**
     * Turns a size into a [width, height] list so that one assertEquals compares both sides.
     */
    private static List<Integer> dims(ImageSize size) {
        return List.of(size.getWidth(), size.getHeight());
    }

    /** Sample size per scale type, power of 2 or not, at least 1, capped by the 2048 texture size. */
    @Test
    public void sampleSize() {
        // Against the 500x500 target this source is 8 times too wide and 3 times too tall
        // (4000/500 and 1500/500). The expectations then differ only by scale type and by the
        // boolean flag.
        ImageSize src = new ImageSize(4000, 1500);
        assertEquals(4, b.a(src, TARGET, ViewScaleType.FIT_INSIDE, true));
        assertEquals(8, b.a(src, TARGET, ViewScaleType.FIT_INSIDE, false));
        assertEquals(2, b.a(src, TARGET, ViewScaleType.CROP, true));
        assertEquals(3, b.a(src, TARGET, ViewScaleType.CROP, false));
        assertEquals(1, b.a(new ImageSize(100, 100), TARGET, ViewScaleType.FIT_INSIDE, false));
        ImageSize huge = new ImageSize(20000, 20000);
        // The 20000x20000 target puts no limit on its own, so the 2048 cap from the javadoc sets
        // the result. 10000 / 2048 is about 4.9, and the expectation is 5 without the flag and 8
        // with it.
        assertEquals(8, b.a(new ImageSize(10000, 100), huge, ViewScaleType.FIT_INSIDE, true));
        assertEquals(5, b.a(new ImageSize(10000, 100), huge, ViewScaleType.FIT_INSIDE, false));
        assertEquals(3, b.a(new ImageSize(5000, 1000)));
    }

    /** The scale shrinks to fit (FIT_INSIDE) or to cover (CROP); it grows only with stretch, and only when both sides change. */
    @Test
    public void scale() {
        // 500/4000 = 0.125 and 500/2000 = 0.25. The smaller ratio is expected for FIT_INSIDE and
        // the larger for CROP.
        assertEquals(0.125f, b.b(new ImageSize(4000, 2000), TARGET, ViewScaleType.FIT_INSIDE, false), 0f);
        assertEquals(0.25f, b.b(new ImageSize(4000, 2000), TARGET, ViewScaleType.CROP, false), 0f);
        assertEquals(1f, b.b(new ImageSize(100, 50), TARGET, ViewScaleType.FIT_INSIDE, false), 0f);
        // 500/100 = 5, which is allowed only with stretch on. The next line's 500x250 already
        // matches the target width, so the expected scale stays 1.
        assertEquals(5f, b.b(new ImageSize(100, 50), TARGET, ViewScaleType.FIT_INSIDE, true), 0f);
        assertEquals(1f, b.b(new ImageSize(500, 250), TARGET, ViewScaleType.FIT_INSIDE, true), 0f);
    }

    /** An unmeasured view falls back to the max size; a laid-out view keeps its own. */
    @Test
    public void viewSize() {
        // MATCH_PARENT with no layout pass leaves the view without a measured size, so the 300x400
        // max is expected. After layout(0, 0, 50, 60) the view's own 50x60 is expected.
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageSize max = new ImageSize(300, 400);
        assertEquals(List.of(300, 400), dims(b.a(new ImageViewAware(view), max)));
        view.layout(0, 0, 50, 60);
        assertEquals(List.of(50, 60), dims(b.a(new ImageViewAware(view), max)));
    }
}
