/*
 * Dialog button handler that opens Megh_AllAppsListActivity for a result under the fragment's
 * requestCode and then dismisses the dialog. The chosen app comes back as the "index" extra set by
 * AppListItemClickListener.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenAppListDialogListener implements View.OnClickListener {

    final LauncherPageFragment fragment;
    private final Dialog dialog;

    OpenAppListDialogListener(LauncherPageFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog=dialog;

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(fragment.getActivity(), Megh_AllAppsListActivity.class);
        fragment.startActivityForResult(intent, fragment.requestCode);
        dialog.dismiss();
        
    }
}
