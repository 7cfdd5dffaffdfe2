/*
 * Receives LoadAppsTask's result message on the main thread and, for code 0 with a non-empty
 * shuffled list, fills the app grid.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.os.Handler;
import android.os.Message;

class ActivityHandler extends Handler {
    final NotUseActivity activity;

    ActivityHandler(NotUseActivity notUseActivity) {
        this.activity = notUseActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Code 99, posted when loading fails, matches no case and is ignored.
        switch (msg.what) {
            case 0:
                if (activity.shuffledApps.size() > 0) {
                    activity.showAppGrid(activity.shuffledApps);
                }
                break;
        }
    }
}
