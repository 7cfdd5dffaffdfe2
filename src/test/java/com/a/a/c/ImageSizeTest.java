package com.a.a.c;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.a.a.b.a.f;
import com.a.a.b.a.i;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageSizeTest {

    private static final f TARGET = new f(500, 500);

    private static List<Integer> dims(f size) {
        return List.of(size.a(), size.b());
    }

    /** Job 15: sample size per scale type, power of 2 or not, at least 1, capped by the 2048 texture size. */
    @Test
    public void sampleSize() {
        f src = new f(4000, 1500);
        assertEquals(4, b.a(src, TARGET, i.FIT_INSIDE, true));
        assertEquals(8, b.a(src, TARGET, i.FIT_INSIDE, false));
        assertEquals(2, b.a(src, TARGET, i.CROP, true));
        assertEquals(3, b.a(src, TARGET, i.CROP, false));
        assertEquals(1, b.a(new f(100, 100), TARGET, i.FIT_INSIDE, false));
        f huge = new f(20000, 20000);
        assertEquals(8, b.a(new f(10000, 100), huge, i.FIT_INSIDE, true));
        assertEquals(5, b.a(new f(10000, 100), huge, i.FIT_INSIDE, false));
        assertEquals(3, b.a(new f(5000, 1000)));
    }

    /** The scale shrinks to fit (FIT_INSIDE) or to cover (CROP); it grows only with stretch, and only when both sides change. */
    @Test
    public void scale() {
        assertEquals(0.125f, b.b(new f(4000, 2000), TARGET, i.FIT_INSIDE, false), 0f);
        assertEquals(0.25f, b.b(new f(4000, 2000), TARGET, i.CROP, false), 0f);
        assertEquals(1f, b.b(new f(100, 50), TARGET, i.FIT_INSIDE, false), 0f);
        assertEquals(5f, b.b(new f(100, 50), TARGET, i.FIT_INSIDE, true), 0f);
        assertEquals(1f, b.b(new f(500, 250), TARGET, i.FIT_INSIDE, true), 0f);
    }

    /** An unmeasured view falls back to the max size; a laid-out view keeps its own. */
    @Test
    public void viewSize() {
        View view = new View(RuntimeEnvironment.getApplication());
        f max = new f(300, 400);
        assertEquals(List.of(300, 400), dims(b.a(new com.a.a.b.e.a(view), max)));
        view.layout(0, 0, 50, 60);
        assertEquals(List.of(50, 60), dims(b.a(new com.a.a.b.e.a(view), max)));
    }
}
