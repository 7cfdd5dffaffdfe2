/*
 * Robolectric base for the home-screen tests. Before each test the launcher's static state is
 * cleared. start then builds Megh_LaunchActivity and drains the main looper, and the instance
 * helpers read that activity through a, so they need start first. The helpers reach the activity's
 * views, pager pages, started intents, latest popup and dialog, and the "AppsList" JSON kept in
 * "MyPrefs". pick chains a long click, the change-app entry and a faked picker result.
 */
package fotos.stranger.win.launcher.style.ltd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import fotos.stranger.win.launcher.style.ltd.apps.AppItem;

/** Shared set-up and helpers for the home screen tests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class HomeTestBase {

    final Application app = RuntimeEnvironment.getApplication();
    Megh_LaunchActivity a;

    @Before
    public void clear() {
        TestSupport.reset();
    }

    void start() {
        a = Robolectric.buildActivity(Megh_LaunchActivity.class).setup().get();
        // Runs whatever the set-up left queued on the main looper before the test inspects
        // anything.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    LauncherPageFragment page(int n) {
        // Builds the tag that the pager adapter gives page n of pagerView; the result is null
        // while that page was never instantiated.
        return (LauncherPageFragment) a.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pagerView + ":" + n);
    }

    Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    IntentForResult nextForResult() {
        // Takes the same launch off the plain started-activity queue, where Robolectric also
        // records it, so a later next() does not return it again.
        next();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    View popup(int id) {
        return shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id);
    }

    Dialog tapInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        idle();
        return d;
    }

    static AppItem item(String pkg) {
        return (AppItem) Megh_LaunchActivity.appsByPackage.get(pkg);
    }

    void save(String json) {
        app.getSharedPreferences("MyPrefs", 0).edit().putString("AppsList", json).commit();
    }

    String saved() {
        return app.getSharedPreferences("MyPrefs", 0).getString("AppsList", null);
    }

    static String tile(int id, String pkg, int color) {
        // Example: tile(3, "com.x", -1) gives {"3":{"name":"com.x","bgColor":-1}}, one entry in
        // the form save stores.
        return "{\"" + id + "\":{\"name\":\"" + pkg + "\",\"bgColor\":" + color + "}}";
    }

    /** Asserts that the tile's background shows this colour (up to the rounding of a translucent pixel). */
    static void assertShows(int color, View tile) {
        StateListDrawable s = (StateListDrawable) tile.getBackground();
        int shown = ((BitmapDrawable) s.getStateDrawable(1)).getBitmap().getPixel(0, 0);
        for (int bits = 0; bits < 32; bits += 8) {
            // Compares byte by byte with a tolerance of 2, and >>> keeps the sign bit out:
            // 0x80FF0000 against a shown 0x81FE0000 passes, since alpha and red each differ by 1.
            assertEquals((color >>> bits) & 255, (shown >>> bits) & 255, 2);
        }
    }

    /** Picks the app at this index in appList for the tile, through its popup and the picker's result. */
    IntentForResult pick(int tileId, int index) {
        v(tileId).performLongClick();
        popup(R.id.changeApp).performClick();
        IntentForResult r = nextForResult();
        // Feeds the picker's answer back with 5588 as the result code and the chosen index as
        // extra, then idles so the launcher handles it before the test looks.
        shadowOf(a).receiveResult(r.intent, 5588, new Intent().putExtra("index", index));
        idle();
        return r;
    }
}
