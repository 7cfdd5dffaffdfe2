/*
 * Installs four apps, starts the launcher under Robolectric, and prints the home screen as text:
 * the entry behind each tile on every pager page, the taskbar button labels, and each start-menu
 * row. It prints and asserts nothing, so it is read by eye.
 */
package fotos.stranger.win.launcher.style.ltd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fotos.stranger.win.launcher.style.ltd.apps.AppItem;

/**
 * Starts the launcher under Robolectric on a device with a few launcher apps installed and prints
 * what the home screen shows. Run: mvn -q test -Dtest=HomeScreenRunner
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenRunner {

    @Test
    public void show() throws Exception {
        TestSupport.install("Contacts", "com.android.contacts");
        TestSupport.install("Phone", "com.android.dialer");
        TestSupport.install("Viber", "com.viber.voip");
        TestSupport.install("Calculator", "com.android.calculator2");
        Megh_LaunchActivity activity = Robolectric.buildActivity(Megh_LaunchActivity.class).setup().get();
        // Idling the main looper runs work the activity posted during setup before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.pagerView);
        for (int page = 0; page < pager.getChildCount(); page++) {
            ViewGroup screen = (ViewGroup) pager.getChildAt(page);
            StringBuilder tiles = new StringBuilder();
            // Page 0 uses the primary list and page 1 the secondary one; any later page uses the
            // tertiary list.
            for (Object item : page == 0 ? activity.helper.primaryApps
                    : page == 1 ? activity.helper.secondaryApps : activity.helper.tertiaryApps) {
                View tile = screen.findViewById(((AppItem) item).viewId);
                AppItem tag = (AppItem) tile.getTag();
                // A tile with an empty package name has only a launch intent, so its action is
                // printed instead.
                tiles.append(' ').append(tag.packageName.isEmpty() ? tag.launchIntent.getAction() : tag.packageName);
            }
            System.out.println("Page " + (page + 1) + " tiles:" + tiles);
        }
        StringBuilder taskbar = new StringBuilder();
        // The colorpicker button is read with the five taskbar buttons, so its text ends up in the
        // same line.
        for (int id : new int[] {R.id.taskbar_1, R.id.taskbar_2, R.id.taskbar_3, R.id.taskbar_4, R.id.taskbar_5, R.id.colorpicker}) {
            taskbar.append(" [").append(((Button) activity.findViewById(id)).getText()).append(']');
        }
        System.out.println("Taskbar:" + taskbar);
        ListView list = activity.findViewById(R.id.apps_list_window);
        System.out.println("Start menu apps:");
        // Each start-menu row prints its label and then its name in brackets.
        for (View row : TestSupport.rows(list)) {
            System.out.println("  " + ((TextView) row.findViewById(R.id.item_app_label)).getText()
                    + " (" + ((TextView) row.findViewById(R.id.item_app_name)).getText() + ")");
        }
    }
}
