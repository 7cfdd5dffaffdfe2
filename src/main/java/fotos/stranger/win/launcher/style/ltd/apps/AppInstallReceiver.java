/*
 * Receives broadcasts and passes each context and intent unchanged to the launcher activity's
 * static package-change handler, doing no work itself.
 */
package fotos.stranger.win.launcher.style.ltd.apps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fotos.stranger.win.launcher.style.ltd.Megh_LaunchActivity;

public class AppInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Megh_LaunchActivity.broadcastPackageChange(context, intent);
    }
}
