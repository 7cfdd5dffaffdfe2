package fotos.stranger.win.launcher.style.ltd;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.function.Consumer;

/**
 * Hands the search text, lowercased, to the activity's filterApps on every change.
 */
class SearchTextWatcher implements TextWatcher {

    private final Consumer<String> filter;

    SearchTextWatcher(Megh_LaunchActivity activity) {
        this.filter = activity::filterApps;
    }

    SearchTextWatcher(Megh_AllAppsListActivity activity) {
        this.filter = activity::filterApps;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        filter.accept(s.toString().toLowerCase());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
