/*
 * Robolectric tests for the app picker Megh_AllAppsListActivity and the exit screen
 * NotUseActivity. setUp clears static state and seeds appList with three apps, whose list indexes
 * are what the picker reports. tearDown destroys the image loader singleton, and the helpers build
 * each activity through setup. loadApps points the exit screen at a URL, runs LoadAppsTask to
 * completion and then drains the main looper; answer feeds a permission result back in PERMS
 * order. Two tests serve answers from a local HttpServer bound to a free port.
 */
package fotos.stranger.win.launcher.style.ltd;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import exitserver.PromotedAppsServer;
import fotos.stranger.win.launcher.style.ltd.apps.AppItem;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PickerAndExitScreenTest {

    /**
     * The order matters: the first request is asserted against this array, and answer's result
     * array lines up with it, with CAMERA second.
     */
    private static final String[] PERMS = {READ_PHONE_STATE, CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
        // The picker reads this list when it is built, so it must be set first; Phone, Calculator
        // and Camera get indexes 0, 1 and 2.
        Megh_LaunchActivity.appList = new ArrayList<>(List.of(
                item("Phone", "com.android.dialer"), item("Calculator", "com.android.calculator2"), item("Camera", "com.android.camera")));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @After
    public void tearDown() {
        // The loader is a process-wide singleton; destroying it only when a test inited it lets
        // the next test init it afresh.
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
    }

    private static AppItem item(String label, String packageName) {
        // Only label and displayName are read by these tests; displayName carries the package name
        // here.
        AppItem item = new AppItem(null, 0, 0, "");
        item.label = label;
        item.displayName = packageName;
        return item;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Megh_AllAppsListActivity picker() {
        return Robolectric.buildActivity(Megh_AllAppsListActivity.class).setup().get();
    }

    private NotUseActivity exitScreen() {
        return Robolectric.buildActivity(NotUseActivity.class).setup().get();
    }

    /** Runs LoadAppsTask against url, as onCreate does, and returns the grid once its answer is handled. */
    private static GridView loadApps(NotUseActivity exit, String url) throws Exception {
        // Set before the task runs, so the task fetches from the test's server instead of the
        // screen's own address.
        exit.exitUrl = url;
        // get blocks until the background work ends or 10 seconds pass, which fails the test with
        // a timeout; the idle after it runs the result handling queued on the main thread.
        new LoadAppsTask(exit).execute().get(10, TimeUnit.SECONDS);
        idle();
        return exit.findViewById(R.id.backActivityAppGrid);
    }

    /** Answers the permission request with CAMERA as given and the rest granted; returns the latest dialog. */
    private static Dialog answer(NotUseActivity exit, int camera) {
        // Reuses the request code of the activity's last request, so the answer matches what it
        // asked; getLatestDialog gives null when no dialog was shown.
        exit.onRequestPermissionsResult(shadowOf(exit).getLastRequestedPermission().requestCode, PERMS,
                new int[] {PERMISSION_GRANTED, camera, PERMISSION_GRANTED, PERMISSION_GRANTED});
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The picker lists every app, typing filters by label prefix, a tap returns 5588 with the app's index; a late ad shows on a later tap. */
    @Test
    public void pickerListsFiltersAndReturnsTappedApp() {
        Megh_AllAppsListActivity picker = picker();
        ListView list = picker.findViewById(R.id.apps_list);
        assertEquals(List.of("Phone", "Calculator", "Camera"), TestSupport.texts(TestSupport.rows(list), R.id.item_app_label));
        ((EditText) picker.findViewById(R.id.search_field)).setText("CA");
        List<View> rows = TestSupport.rows(list);
        assertEquals(List.of("Calculator", "Camera"), TestSupport.texts(rows, R.id.item_app_label));
        // Row 1 of the filtered list is Camera, whose index in appList is 2, so the result carries
        // the app's own index, not the row position.
        list.performItemClick(rows.get(1), 1, 1);
        assertEquals(5588, shadowOf(picker).getResultCode());
        assertEquals(2, shadowOf(picker).getResultIntent().getIntExtra("index", -1));
        assertTrue(picker.isFinishing());
        // Swaps in an ad that is not loaded. The first tap finds it unloaded; requestAd then marks
        // the stub ad loaded before the third tap, and after that tap adCounter is expected to be
        // 0.
        ReflectionHelpers.setField(picker, "interstitialAd", new com.google.android.gms.ads.InterstitialAd(picker));
        list.performItemClick(rows.get(1), 1, 1);
        picker.requestAd();
        list.performItemClick(rows.get(1), 1, 1);
        assertEquals(0, picker.adCounter);
    }

    /** A tap on a row without an app tag returns index 0. */
    @Test
    public void pickerUntaggedRowReturnsIndexZero() {
        Megh_AllAppsListActivity picker = picker();
        ((ListView) picker.findViewById(R.id.apps_list)).performItemClick(new View(picker), 2, 2);
        assertEquals(0, shadowOf(picker).getResultIntent().getIntExtra("index", -1));
    }

    /** Asks for the missing permissions; a denial with rationale shows the dialog, OK asks again, Cancel closes. */
    @Test
    public void exitScreenAsksForPermissionsAndExplainsDenial() {
        NotUseActivity exit = exitScreen();
        // Nothing is granted at start, so all four permissions are requested at once.
        assertArrayEquals(PERMS, shadowOf(exit).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // With three granted and a rationale for CAMERA, denying CAMERA must bring up the
        // explaining dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        AlertDialog dialog = (AlertDialog) answer(exit, PERMISSION_DENIED);
        assertTrue(dialog.isShowing());
        assertEquals("Permission required for this app", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // OK asks again only for the permission still missing.
        assertArrayEquals(new String[] {CAMERA}, shadowOf(exit).getLastRequestedPermission().requestedPermissions);
        ((AlertDialog) answer(exit, PERMISSION_DENIED)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(exit.isFinishing());
    }

    /** With everything granted nothing is shown; a denial without rationale shows the settings toast, not the dialog. */
    @Test
    public void exitScreenPermissionAnswerWithoutRationale() {
        NotUseActivity exit = exitScreen();
        // All granted gives neither dialog nor toast.
        assertNull(answer(exit, PERMISSION_GRANTED));
        assertNull(ShadowToast.getLatestToast());
        // The rationale flag defaults to false, so a denial here falls to the settings toast and
        // no dialog appears.
        assertNull(answer(exit, PERMISSION_DENIED));
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
    }

    /** The grid shows the server's apps but this one, each icon loads, a tap opens that app's store page. */
    @Test
    public void exitScreenShowsPromotedApps() throws Exception {
        HttpServer server = PromotedAppsServer.start(0, Paths.get("stubs/exitserver"));
        try {
            Map<String, String> packages = new TreeMap<>();
            // Each line of apps.tsv is name, tab, package; the app's own package is left out
            // because the grid must not list it.
            for (String line : Files.readAllLines(Paths.get("stubs/exitserver/apps.tsv"))) {
                String[] fields = line.split("\t");
                if (!fields[1].equals(app.getPackageName())) packages.put(fields[0], fields[1]);
            }
            NotUseActivity exit = exitScreen();
            GridView grid = loadApps(exit, "http://127.0.0.1:" + server.getAddress().getPort() + "/exit/list.php");
            List<View> cells = TestSupport.rows(grid);
            List<String> names = TestSupport.texts(cells, R.id.appname);
            // The TreeMap's keys come out sorted, and the shown names are sorted too, so the
            // grid's order does not matter.
            assertEquals(new ArrayList<>(packages.keySet()), names.stream().sorted().toList());
            // Icons load off the main thread, so the loop sleeps and drains the looper until every
            // cell has a drawable or 10 seconds pass; the assert after it then reports any icon
            // still missing.
            long deadline = System.currentTimeMillis() + 10_000;
            while (cells.stream().anyMatch(c -> ((ImageView) c.findViewById(R.id.appicon)).getDrawable() == null)
                    && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                idle();
            }
            for (View cell : cells) assertTrue(((ImageView) cell.findViewById(R.id.appicon)).getDrawable() instanceof BitmapDrawable);
            grid.performItemClick(cells.get(1), 1, 1);
            Intent store = shadowOf(exit).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The second cell's shown name maps back through packages to the expected store id.
            assertEquals("market://details?id=" + packages.get(names.get(1)), store.getDataString());
        } finally {
            // Stops the server even when an assert fails, so its port and threads do not outlive
            // the test.
            server.stop(0);
        }
    }

    /** An answer that isn't JSON, or no server at all, leaves the grid without an adapter. */
    @Test
    public void exitScreenUnreadableAnswerLeavesGridUnset() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // The declared length of 4 matches the four bytes of "oops".
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("oops".getBytes());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/exit/list.php";
        assertNull(loadApps(exitScreen(), url).getAdapter());
        server.stop(0);
        // The same URL now refuses connections, and the grid must still have no adapter.
        assertNull(loadApps(exitScreen(), url).getAdapter());
    }

    /** Yes leads on to the launcher, first through the loaded interstitial, then directly; back closes. */
    @Test
    public void exitScreenYesLeadsToLauncherAndBackCloses() {
        NotUseActivity exit = exitScreen();
        // Both passes must start Megh_LaunchActivity with CLEAR_TOP. The stub ad's show() reports
        // closing at once, so a pass through the ad also starts it before the click returns.
        for (int i = 0; i < 2; i++) {
            exit.findViewById(R.id.btn_yes).performClick();
            Intent launch = shadowOf(exit).getNextStartedActivity();
            assertEquals(Megh_LaunchActivity.class.getName(), launch.getComponent().getClassName());
            // Masking checks that CLEAR_TOP is set, whatever other flags the intent carries.
            assertEquals(FLAG_ACTIVITY_CLEAR_TOP, launch.getFlags() & FLAG_ACTIVITY_CLEAR_TOP);
        }
        exit.onBackPressed();
        assertTrue(exit.isFinishing());
    }
}
