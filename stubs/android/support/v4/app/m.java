// Stand-in for the support library's permission helper (ActivityCompat), which support-v4 r7 lacks.
// It hands on to the framework Activity's own calls.
package android.support.v4.app;

import android.app.Activity;

public class m {

    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** Whether to show the rationale for a permission. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
