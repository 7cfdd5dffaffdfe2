/*
 * Sends each edit of a search field, lowercased, to the filterApps of whichever activity the
 * watcher was built with. Each constructor sets one activity field and leaves the other null, and
 * onTextChanged tests the launch activity first.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the search text, lowercased, to the activity's filterApps on every change.
 */
class SearchTextWatcher implements TextWatcher {

    final Megh_LaunchActivity launchActivity;

    final Megh_AllAppsListActivity allAppsActivity;

    SearchTextWatcher(Megh_LaunchActivity activity) {
        this.launchActivity = activity;
        this.allAppsActivity = null;
    }

    SearchTextWatcher(Megh_AllAppsListActivity activity) {
        this.launchActivity = null;
        this.allAppsActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each change before afterTextChanged. A cleared field sends an empty string, and
        // an uppercase query such as "CAL" arrives as "cal".
        if (launchActivity != null) {
            launchActivity.filterApps(s.toString().toLowerCase());
        } else {
            allAppsActivity.filterApps(s.toString().toLowerCase());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
