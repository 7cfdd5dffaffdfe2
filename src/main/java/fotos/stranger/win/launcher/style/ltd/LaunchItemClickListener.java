/*
 * Launches the app at the tapped position of the activity's filteredApps, then hides the taskbar
 * and empties the search field. countAdClick runs after every tap.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.view.View;
import android.widget.AdapterView;

import fotos.stranger.win.launcher.style.ltd.apps.AppItem;

class LaunchItemClickListener implements AdapterView.OnItemClickListener {

    final Megh_LaunchActivity activity;

    LaunchItemClickListener(Megh_LaunchActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            // displayName serves as the package name. If this line throws, the trace is printed
            // and the taskbar and search field are left as they are.
            activity.startActivity(activity.getApplicationContext().getPackageManager().getLaunchIntentForPackage(((AppItem) activity.filteredApps.get(position)).displayName.toString()));
            activity.hideTaskbar();
            activity.searchField.setText("");
        } catch (Exception e ) {
            e.printStackTrace();
        }

        activity.countAdClick();

    }
}
