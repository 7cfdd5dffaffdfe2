/*
 * Popup menu handler that opens the launch activity's color picker and then dismisses the popup it
 * was created with, so the menu closes as the picker appears.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.view.View;
import android.widget.PopupWindow;

class BackgroundColorClickListener implements View.OnClickListener {

    final Megh_LaunchActivity activity;
    private final PopupWindow popupWindow;

    BackgroundColorClickListener(Megh_LaunchActivity activity,PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow=popupWindow;

    }

    @Override
    public void onClick(View view) {
        activity.showColorPicker();
        popupWindow.dismiss();


    }
}
