package fotos.stranger.win.launcher.style.ltd;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {

    final Megh_LaunchActivity activity;

    SearchKeyListener(Megh_LaunchActivity activity) {
        this.activity = activity;

    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only Enter hides the keyboard and clears focus. Returning false leaves the key
        // unconsumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

            activity.hideKeyboard(activity.searchField);
            activity.searchField.clearFocus();
        }
        return false;
    }
}
