/*
 * Popup menu version of OpenAppListDialogListener. It starts Megh_AllAppsListActivity for a result
 * with the fragment's requestCode, so the reply goes to the fragment's onActivityResult, and then
 * dismisses the popup.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class OpenAppListPopupListener implements View.OnClickListener {

    final LauncherPageFragment fragment;
    private final PopupWindow popupWindow;

    OpenAppListPopupListener(LauncherPageFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow=popupWindow;

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(fragment.getActivity(), Megh_AllAppsListActivity.class);
        fragment.startActivityForResult(intent, fragment.requestCode);
        popupWindow.dismiss();
        
    }
}
