/*
 * Tests ItemClickSupport on the stub RecyclerView, where each added child is reported to attach
 * listeners at once and its position is its index among the children. Listeners record strings in
 * events, so the order of calls shows in one list comparison.
 */
package fotos.stranger.win.launcher.style.ltd.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemClickSupportTest {

    private final RecyclerView recycler = new RecyclerView(RuntimeEnvironment.getApplication());
    private final List<String> events = new ArrayList<>();

    /**
     * attach and both setters chain on one instance; each listener adds its kind and position to
     * events.
     */
    private ItemClickSupport attachWithListeners() {
        return ItemClickSupport.attach(recycler)
                .setOnItemClickListener((parent, position, view) -> events.add("click " + position))
                .setOnItemLongClickListener((parent, position, view) -> events.add("long " + position));
    }

    private View addChild() {
        View child = new View(recycler.getContext());
        recycler.addView(child);
        return child;
    }

    /** Children added after attach report click and long click with their position; attach twice gives one instance. */
    @Test
    public void childrenReportClicksWithTheirPosition() {
        ItemClickSupport support = attachWithListeners();
        assertSame(support, ItemClickSupport.attach(recycler));
        addChild();
        View second = addChild();
        View third = addChild();
        // The third child has index 2, so this yields "click 2"; the long click on the second then
        // yields "long 1".
        third.performClick();
        assertTrue(second.performLongClick());
        assertEquals(List.of("click 2", "long 1"), events);
    }

    /** Detach on a view never attached returns null; after detach, new children get no handlers and attach starts afresh. */
    @Test
    public void detachStopsHandlersForNewChildren() {
        assertNull(ItemClickSupport.detach(recycler));
        ItemClickSupport support = attachWithListeners();
        assertSame(support, ItemClickSupport.detach(recycler));
        View late = addChild();
        // Detach removed the attach listener, so a child added now gets neither a click listener
        // nor long-clickability.
        assertFalse(late.hasOnClickListeners());
        assertFalse(late.isLongClickable());
        assertNotSame(support, ItemClickSupport.attach(recycler));
    }
}
