/*
 * Tests the edge cases of the home screen, using the HomeTestBase helpers: package broadcasts,
 * restoring saved tiles, the store button's fallback and offline path, and a cancelled uninstall.
 * Each test installs apps through TestSupport, calls start(), then checks sent broadcasts,
 * launched intents, tiles and the start-menu list.
 */
package fotos.stranger.win.launcher.style.ltd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;

import fotos.stranger.win.launcher.style.ltd.apps.AppItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths that the home screen rests on. */
public class HomeRulesTest extends HomeTestBase {

    /** Package added and install become the install action; removed and anything else the uninstall action, which drops a removed app. */
    @Test
    public void packageChangesRouteToInstallOrUninstall() throws Exception {
        TestSupport.install("Recall", "com.recall");
        start();
        // Recall's activity goes before the loop. Every reload after that reads a package manager
        // without it, so the absence check holds for each case, the install action included.
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.recall", "com.recall.Main"));
        String[][] cases = {
            {Intent.ACTION_PACKAGE_REMOVED, Megh_LaunchActivity.uninstallReceiverAction},
            {Intent.ACTION_PACKAGE_ADDED, Megh_LaunchActivity.installReceiverAction},
            {Intent.ACTION_PACKAGE_INSTALL, Megh_LaunchActivity.installReceiverAction},
            {"x.OTHER", Megh_LaunchActivity.uninstallReceiverAction}};
        for (String[] c : cases) {
            Megh_LaunchActivity.broadcastPackageChange(app, new Intent(c[0]));
            // Only the newest broadcast is checked, the one broadcastPackageChange forwarded for
            // this case.
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            assertEquals(c[1], sent.get(sent.size() - 1).getAction());
            idle();
            assertFalse(Megh_LaunchActivity.appList.contains(item("com.recall")));
        }
    }

    /** A picked tile is restored on the next start; a saved app that is gone is skipped, and the tiles after it still restore. */
    @Test
    public void savedTilesRestoredOnNextStartExceptUninstalledApps() throws Exception {
        TestSupport.install("Viber", "com.viber.voip");
        start();
        pick(R.id.img_25, Megh_LaunchActivity.appList.indexOf(item("com.viber.voip")));
        int c = ((AppItem) Megh_LaunchActivity.savedApps.get(R.id.img_25 + "")).state;
        // saved().substring(1) drops the leading "{", so the missing app's entry becomes the first
        // key. For example {"X":{..}} turns into {"24":{..},"X":{..}}. This shows that a skipped
        // entry does not stop the ones after it.
        save("{\"" + R.id.img_24 + "\":{\"name\":\"com.gone\",\"bgColor\":1}," + saved().substring(1));
        // The reset followed by a second start() makes the tiles come back only from the saved
        // JSON.
        TestSupport.reset();
        start();
        ImageView tile = v(R.id.img_25);
        assertSame(item("com.viber.voip").icon, tile.getDrawable());
        assertShows(c, tile);
        // Only the Viber tile is kept; the com.gone entry is not carried into savedApps.
        assertEquals(1, Megh_LaunchActivity.savedApps.size());
        assertNull(((ImageView) v(R.id.img_24)).getDrawable());
        // The skipped tile keeps its default entry from the third page's list as its tag and shows
        // no drawable.
        assertSame(a.helper.tertiaryApps.get(1), v(R.id.img_24).getTag());
    }

    /** The store button opens the web page when nothing handles market:, and only toasts when offline. */
    @Test
    public void storeButtonFallsBackToWebPageAndNeedsNetwork() throws Exception {
        ComponentName browser = new ComponentName("com.browser", "com.browser.Main");
        // A browser that handles https VIEW intents is registered, and nothing handles market:.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checking on, starting the market: intent throws ActivityNotFoundException,
        // so the click reaches the web fallback.
        shadowOf(app).checkActivities(true);
        start();
        v(R.id.img_4).performClick();
        tapInDialog(R.id.dialog_ok);
        assertEquals("https://play.google.com/store/apps/details?id=jp.naver.line.android", next().getDataString());
        // Setting no active network makes the availability check fail. The dialog then closes with
        // only the toast, and nothing is launched.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        v(R.id.img_4).performClick();
        assertFalse(tapInDialog(R.id.dialog_ok).isShowing());
        assertEquals("Internet is not available", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    /** A cancelled uninstall keeps the start menu's rows. */
    @Test
    public void cancelledUninstallKeepsRow() throws Exception {
        TestSupport.install("Recall", "com.recall");
        start();
        ListView list = v(R.id.apps_list_window);
        int rows = list.getAdapter().getCount();
        // A long press on row 0 asks for an uninstall, and the result comes back as cancelled.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        IntentForResult u = nextForResult();
        shadowOf(a).receiveResult(u.intent, Activity.RESULT_CANCELED, null);
        assertEquals(rows, list.getAdapter().getCount());
    }
}
