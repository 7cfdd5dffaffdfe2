/*
 * Popup menu handler for a launcher page: it asks the page fragment to show its color picker and
 * then dismisses the popup that held the option.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.view.View;
import android.widget.PopupWindow;

class ChangeColorClickListener implements View.OnClickListener {

    final LauncherPageFragment fragment;
    private final PopupWindow popupWindow;

    ChangeColorClickListener(LauncherPageFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow=popupWindow;

    }

    @Override
    public void onClick(View view) {

        fragment.showColorPicker();
        popupWindow.dismiss();


    }
}
