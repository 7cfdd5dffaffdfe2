/*
 * Handles both buttons of the permission dialog: OK asks again for any permissions still missing,
 * and Cancel finishes the activity.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final NotUseActivity activity;

    ExitDialogListener(NotUseActivity notUseActivity) {
        this.activity = notUseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:

                activity.checkPermissions();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                // This only requests a garbage collection before finishing, and the runtime may
                // ignore the request.
                System.gc();
                activity.finish();
                break;
        }
    }
}
