/*
 * Click handler that starts typing in the launch activity's search field. It focuses the field and
 * asks the input method service for the soft keyboard, and SHOW_IMPLICIT marks the request as not
 * made directly by the user.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchFocusClickListener implements View.OnClickListener {

    final Megh_LaunchActivity activity;

    SearchFocusClickListener(Megh_LaunchActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // The field takes focus before the keyboard is asked for.
        activity.searchField.requestFocus();
        ((InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.searchField, InputMethodManager.SHOW_IMPLICIT);


    }
}
