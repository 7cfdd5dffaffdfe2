package fotos.stranger.win.launcher.style.ltd;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchFocusClickListener implements View.OnClickListener {

    final Megh_LaunchActivity activity;

    SearchFocusClickListener(Megh_LaunchActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // The field takes focus before the keyboard is asked for. Flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        activity.searchField.requestFocus();
        ((InputMethodManager) activity.getApplicationContext().getSystemService("input_method")).showSoftInput(activity.searchField, 1);


    }
}
