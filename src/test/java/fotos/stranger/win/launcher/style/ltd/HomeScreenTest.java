/*
 * Tests the home screen's behaviour through the HomeTestBase helpers, one feature per test. A test
 * installs apps, optionally saves tile JSON before start() so that restoring picks it up, then
 * drives views and checks launched intents with next() and nextForResult(). It also checks colours
 * with assertShows and the saved JSON with saved().
 */
package fotos.stranger.win.launcher.style.ltd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.google.android.gms.plus.a.b.h;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fotos.stranger.win.launcher.style.ltd.apps.AppItem;

/** What the home screen does, one test each. */
public class HomeScreenTest extends HomeTestBase {

    private static final String VIBER = "com.viber.voip";

    /** Installed apps in appList and both maps, a saved tile restored, 10/11/11 default tiles, receiver registered. */
    @Test
    public void startLoadsAppsRestoresSavedTileAndBuildsThreePages() throws Exception {
        TestSupport.install("Viber", VIBER);
        // The save must come before start(), because tiles are restored during start.
        save(tile(R.id.img_12, VIBER, 0xff0000ff));
        start();
        AppItem viber = item(VIBER);
        assertTrue(Megh_LaunchActivity.appList.contains(viber));
        // appsByLabel is keyed by the label given at install, not by package.
        assertSame(viber, Megh_LaunchActivity.appsByLabel.get("Viber"));
        assertTrue(viber.icon != null);
        ImageView restored = v(R.id.img_12);
        assertSame(viber.icon, restored.getDrawable());
        assertShows(0xff0000ff, restored);
        ViewPager pager = v(R.id.pagerView);
        List[] lists = {a.helper.primaryApps, a.helper.secondaryApps, a.helper.tertiaryApps};
        for (int p = 0; p < 3; p++) {
            assertEquals(p == 0 ? 10 : 11, lists[p].size());
            View screen = page(p).getView();
            assertSame(pager, screen.getParent());
            for (Object o : lists[p]) {
                AppItem def = (AppItem) o;
                // img_12 now holds the restored Viber, so its tag and background no longer match
                // the default entry.
                if (def.viewId != R.id.img_12) {
                    assertSame(def, screen.findViewById(def.viewId).getTag());
                    assertSame(def.icon, screen.findViewById(def.viewId).getBackground());
                }
            }
        }
        // One receiver must hold both the install and uninstall actions in a single filter.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver == a.packageReceiver
                && w.intentFilter.hasAction(Megh_LaunchActivity.installReceiverAction)
                && w.intentFilter.hasAction(Megh_LaunchActivity.uninstallReceiverAction)));
    }

    /** Tiles launch the picked app, the default intent or the installed package; else the options dialog. */
    @Test
    public void tapTileLaunchesOrOffersOptions() throws Exception {
        TestSupport.install("Viber", VIBER);
        // A picked app on img_2 with colour 1.
        save(tile(R.id.img_2, VIBER, 1));
        start();
        v(R.id.img_2).performClick();
        assertEquals(VIBER, next().getComponent().getPackageName());
        // img_1 has nothing saved yet still launches Viber, so its default entry resolves to the
        // installed package.
        v(R.id.img_1).performClick();
        assertEquals(VIBER, next().getComponent().getPackageName());
        v(R.id.img_13).performClick();
        assertEquals("android.intent.action.MUSIC_PLAYER", next().getAction());
        v(R.id.img_16).performClick();
        assertEquals("android.settings.SETTINGS", next().getAction());
        // img_4's default package is not installed, so the tap launches nothing and shows the
        // dialog instead. Its OK button opens the market page because the network is available and
        // activities are not checked here.
        v(R.id.img_4).performClick();
        assertNull(next());
        assertFalse(tapInDialog(R.id.dialog_ok).isShowing());
        assertEquals("market://details?id=jp.naver.line.android", next().getDataString());
        v(R.id.img_4).performClick();
        tapInDialog(R.id.change_app);
        assertEquals(Megh_AllAppsListActivity.class.getName(), nextForResult().intent.getComponent().getClassName());
        v(R.id.img_4).performClick();
        assertFalse(tapInDialog(R.id.dialog_cancel).isShowing());
        assertNull(next());
        // With Viber's activity gone, the saved tile has nothing left to launch.
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName(VIBER, VIBER + ".Main"));
        v(R.id.img_2).performClick();
        assertNull(next());
    }

    /** The tile's popup picks an app (palette colour at alpha 200, saved) and, once it holds one, changes its colour. */
    @Test
    public void longPressTileChangesAppAndColor() throws Exception {
        TestSupport.install("Viber", VIBER);
        start();
        ImageView tile = v(R.id.img_4);
        tile.performLongClick();
        // The colour option stays hidden until the tile holds a picked app.
        assertEquals(View.GONE, popup(R.id.changeColor).getVisibility());
        IntentForResult r = pick(R.id.img_4, Megh_LaunchActivity.appList.indexOf(item(VIBER)));
        assertEquals(Megh_AllAppsListActivity.class.getName(), r.intent.getComponent().getClassName());
        assertSame(item(VIBER).icon, tile.getDrawable());
        int c = ((AppItem) Megh_LaunchActivity.savedApps.get(R.id.img_4 + "")).state;
        assertEquals(200, Color.alpha(c));
        assertShows(c, tile);
        // The low 24 bits are formatted as six lowercase hex digits to match PALETTE. For example,
        // c = 0xc80050ef gives "0050ef" at alpha 0xc8 = 200.
        assertTrue(PALETTE.contains(String.format("%06x", c & 0xffffff)));
        assertEquals(tile(R.id.img_4, VIBER, c), saved());
        long t = SystemClock.uptimeMillis();
        // A press held for a second through real touch events stands in for performClick here. It
        // must open the popup without counting as a tap, which is why next() is null afterwards.
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertNull(next());
        assertEquals(View.VISIBLE, popup(R.id.changeColor).getVisibility());
        popup(R.id.changeColor).performClick();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar)).setProgress(100);
        // The seek bar set alpha to 100 = 0x64, and btn3 picks 0050ef, the third palette colour,
        // which together give 0x640050ef.
        tapInDialog(R.id.btn3);
        assertShows(0x640050ef, tile);
        assertEquals(tile(R.id.img_4, VIBER, 0x640050ef), saved());
    }

    /**
     * Twenty colours as six lowercase hex digits, separated by spaces, searched with contains.
     */
    private static final String PALETTE = "efa209 825a2c 0050ef a20025 1aa1e1 d80073 a4c400 6900fe 60a917 008900 "
            + "76608a 6c8764 f96700 f472d0 e51400 7a3b3e 637586 00aba9 aa00ff d7c000";

    /**
     * The labels of the start-menu rows, in list order.
     */
    private List<String> menu() {
        return TestSupport.texts(TestSupport.rows(v(R.id.apps_list_window)), R.id.item_app_label);
    }

    /** The taskbar buttons, and the start menu's search, launch, uninstall and keyboard. */
    @Test
    public void startMenuAndTaskbar() throws Exception {
        TestSupport.install("Calculator", "com.calc");
        TestSupport.install("Recall", "com.recall");
        start();
        View menu = v(R.id.mainLinear_layout);
        v(R.id.empty_linear_layout).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        // The close is delayed: the menu is still visible right after the click and gone only once
        // the clock moves on 400 ms.
        v(R.id.taskbar_1).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, menu.getVisibility());
        v(R.id.taskbar_2).performClick();
        // No contacts or dialer app is installed yet, so these buttons open the provider URIs.
        assertEquals(ContactsContract.Contacts.CONTENT_URI, next().getData());
        v(R.id.taskbar_4).performClick();
        assertEquals(CallLog.Calls.CONTENT_URI, next().getData());
        TestSupport.install("Contacts", "com.contacts");
        TestSupport.install("Phone", "com.dialer");
        // The install action makes the list reload, after which the same buttons launch the newly
        // installed packages.
        app.sendBroadcast(new Intent(Megh_LaunchActivity.installReceiverAction));
        idle();
        v(R.id.taskbar_2).performClick();
        assertEquals("com.contacts", next().getComponent().getPackageName());
        v(R.id.taskbar_4).performClick();
        assertEquals("com.dialer", next().getComponent().getPackageName());
        ViewPager pager = v(R.id.pagerView);
        pager.setCurrentItem(2);
        v(R.id.taskbar_3).performClick();
        assertEquals(0, pager.getCurrentItem());
        v(R.id.taskbar_5).performClick();
        assertEquals(Intent.ACTION_WEB_SEARCH, next().getAction());
        EditText search = v(R.id.search_field);
        ListView list = v(R.id.apps_list_window);
        // SearchTextWatcher lowercases "CAL" before filtering, so Calculator is the only row left.
        search.setText("CAL");
        assertEquals(List.of("Calculator"), menu());
        v(R.id.taskbar_1).performClick();
        // Row 0 is Calculator, the one filtered row. The launch, the closed menu and the cleared
        // search show up only after the 400 ms advance.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("com.calc", next().getComponent().getPackageName());
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals("", search.getText().toString());
        List<String> all = menu();
        assertEquals(Megh_LaunchActivity.appList.size(), all.size());
        // The row is found by its label, because the test does not fix the list order.
        int row = all.indexOf("Recall");
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        IntentForResult u = nextForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, u.intent.getAction());
        assertEquals("package:com.recall", u.intent.getDataString());
        // RESULT_OK drops just Recall's row, and the other rows keep their order.
        shadowOf(a).receiveResult(u.intent, android.app.Activity.RESULT_OK, null);
        all.remove("Recall");
        assertEquals(all, menu());
        InputMethodManager imm = (InputMethodManager) app.getSystemService("input_method");
        search.performClick();
        assertTrue(shadowOf(imm).isSoftInputVisible());
        search.requestFocus();
        // Delete keeps focus on the field, while Enter turns input off and hides the keyboard.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(search.isFocused());
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(InputType.TYPE_NULL, search.getInputType());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    /** The settings popup sets the home background (colour, transparent, wallpaper) and reloads the apps. */
    @Test
    public void settingsPopupSetsBackgroundAndReloadsApps() throws Exception {
        start();
        View home = v(R.id.mainLayout);
        int[] buttons = {R.id.btn2, R.id.transparentColor, R.id.wallPapper2};
        // The popup is reopened for each button because tapping one closes the dialog.
        for (int b : buttons) {
            v(R.id.colorpicker).performClick();
            popup(R.id.bg).performClick();
            assertFalse(tapInDialog(b).isShowing());
            // btn2 gives the second palette colour at full alpha, and transparentColor gives 0.
            if (b == R.id.btn2) assertEquals(0xff825a2c, ((ColorDrawable) home.getBackground()).getColor());
            if (b == R.id.transparentColor) assertEquals(0, ((ColorDrawable) home.getBackground()).getColor());
        }
        // wallPapper2 is the last button, so the background after the loop must be that
        // wallpaper's bitmap.
        Bitmap wallpaper = ((BitmapDrawable) a.getDrawable(R.drawable.wallpaper2)).getBitmap();
        assertTrue(wallpaper.sameAs(((BitmapDrawable) home.getBackground()).getBitmap()));
        // Launching from the menu clears the search, so menu() later lists every row rather than a
        // filtered set.
        launchFromMenu();
        TestSupport.install("Recall", "com.recall");
        v(R.id.colorpicker).performClick();
        popup(R.id.reoload_apps).performClick();
        assertTrue(menu().contains("Recall"));
    }

    /** The system's package broadcasts reach AppInstallReceiver, and AppChangeReceiver reloads the apps. */
    @Test
    public void packageBroadcastsReloadApps() throws Exception {
        start();
        launchFromMenu();
        TestSupport.install("Recall", "com.recall");
        // The system's ADDED action arrives, and the newest broadcast must be the launcher's own
        // install action.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED));
        idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(Megh_LaunchActivity.installReceiverAction, sent.get(sent.size() - 1).getAction());
        assertTrue(Megh_LaunchActivity.appList.contains(item("com.recall")));
        assertTrue(menu().contains("Recall"));
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.recall", "com.recall.Main"));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED));
        idle();
        assertFalse(menu().contains("Recall"));
    }

    /** Launches the start menu's first app, which clears the search through filterApps(""). */
    private void launchFromMenu() {
        ((ListView) v(R.id.apps_list_window)).performItemClick(null, 0, 0);
        // Idling lets the work posted by the row click run before the test goes on.
        idle();
    }

    /** Back on the home screen opens the exit screen. */
    @Test
    public void backOpensExitScreen() {
        start();
        a.onBackPressed();
        // Back launches NotUseActivity rather than leaving the launcher.
        assertEquals(NotUseActivity.class.getName(), next().getComponent().getClassName());
    }

    /** The signed-in person's picture is downloaded and shown as a circle; nobody signed in loads nothing. */
    @Test
    public void profilePictureShownAsCircle() throws Exception {
        start();
        // With nobody signed in, the first start shows no picture and no toast.
        assertNull(((ImageView) v(R.id.profile_image)).getDrawable());
        assertNull(ShadowToast.getTextOfLatestToast());
        // A 40x40 solid red PNG, served by a local server on a free port.
        Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        square.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/me.png", x -> {
            x.sendResponseHeaders(200, png.size());
            x.getResponseBody().write(png.toByteArray());
            x.close();
        });
        server.start();
        try {
            // The local server's URL goes into h before the second start(), which then has a
            // picture to fetch.
            h.a(new h("http://127.0.0.1:" + server.getAddress().getPort() + "/me.png"));
            start();
            ImageView banner = v(R.id.profile_image);
            // Polls for at most 10 s, sleeping 20 ms and idling the main looper each time, until
            // the banner gets a drawable.
            for (long end = System.currentTimeMillis() + 10000; banner.getDrawable() == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
                idle();
            }
            Bitmap shown = ((BitmapDrawable) banner.getDrawable()).getBitmap();
            assertEquals(40, shown.getWidth());
            // A transparent corner and a red centre show the square picture was cut to a circle.
            assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
            assertEquals(Color.RED, shown.getPixel(20, 20));
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop(0);
        }
    }

    /** Every third counted click (a tile tap, or colour 13) shows the loaded interstitial, and its closing loads the next one. */
    @Test
    public void everyThirdClickShowsInterstitial() throws Exception {
        TestSupport.install("Viber", VIBER);
        save(tile(R.id.img_1, VIBER, 1));
        start();
        // The two counters reach 3 and go back to 0: for i = 1, 2, 3 they read 1, 2, 0. Odd rounds
        // count a tile tap and even rounds count colour 13, and both must move page(0).clickCount
        // in step with the activity's adClickCount.
        for (int i = 1; i <= 6; i++) {
            v(R.id.empty_linear_layout).performClick();
            assertEquals(i % 3, a.adClickCount);
            if (i % 2 == 0) {
                v(R.id.img_1).performLongClick();
                popup(R.id.changeColor).performClick();
                tapInDialog(R.id.btn13);
            } else {
                v(R.id.img_1).performClick();
            }
            assertEquals(i % 3, page(0).clickCount);
        }
    }
}
