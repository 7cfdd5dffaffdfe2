/*
 * Click handler whose only action is to dismiss the dialog passed to its constructor, whatever
 * view was clicked.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final LauncherPageFragment fragment;
    private final Dialog dialog;

    DismissDialogListener(LauncherPageFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog=dialog;

    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
