package fotos.stranger.win.launcher.style.ltd;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Shared by the tests and HomeScreenRunner. */
final class TestSupport {

    private TestSupport() {
    }

    /** Installs a launcher app (a MAIN/LAUNCHER activity) with this label. */
    static void install(String label, String packageName) throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(component, filter);
    }

    /** Clears the launcher's static state, which outlives a test in Robolectric's sandbox. */
    static void reset() {
        Megh_LaunchActivity.appList = null;
        Megh_LaunchActivity.appsByLabel.clear();
        Megh_LaunchActivity.appsByPackage.clear();
        Megh_LaunchActivity.savedApps.clear();
        Megh_LaunchActivity.browserPackage = null;
        com.google.android.gms.plus.a.b.h.a(null);
    }

    /** The adapter's rows, each made by its getView. */
    static List<View> rows(AdapterView<?> list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(list.getAdapter().getView(i, null, list));
        return rows;
    }

    /** The text of the view with this id in each row. */
    static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) texts.add(((TextView) row.findViewById(id)).getText().toString());
        return texts;
    }
}
