package fotos.stranger.win.launcher.style.ltd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AppChangeReceiver extends BroadcastReceiver {

    final Megh_LaunchActivity activity;

    AppChangeReceiver(Megh_LaunchActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Installed apps are reloaded for every broadcast, before the action is checked.
        activity.loadInstalledApps();

        // An install runs the search again over the reloaded apps. An uninstall also runs
        // refreshApps, which reloads once more and runs the search again. Any other action gets
        // just the reload.
        if (intent.getAction().equals(Megh_LaunchActivity.installReceiverAction)) {
            activity.searchAgain();
        }

        if (intent.getAction().equals(Megh_LaunchActivity.uninstallReceiverAction)) {
            activity.refreshApps();
        }
    }
}
