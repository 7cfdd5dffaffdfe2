/*
 * Reloads the launch activity's app list from a button in a popup and then dismisses that popup.
 * Both the activity and the popup arrive through the constructor, and each click runs the two
 * steps in that order.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.view.View;
import android.widget.PopupWindow;

class ReloadAppsClickListener implements View.OnClickListener {

    final Megh_LaunchActivity activity;
    private final PopupWindow popupWindow;

    ReloadAppsClickListener(Megh_LaunchActivity activity,PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow=popupWindow;

    }

    @Override
    public void onClick(View view) {

        // The activity's app list is reloaded before the popup is dismissed.
        activity.refreshApps();

        popupWindow.dismiss();

    }
}
