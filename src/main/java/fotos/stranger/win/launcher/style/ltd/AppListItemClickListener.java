/*
 * Turns a tap in the all-apps list into a result for the caller. It finds the tapped app's
 * position in Megh_LaunchActivity.appList by displayName and returns it as the "index" extra with
 * result code 5588. It then finishes the activity and calls maybeShowAd.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import fotos.stranger.win.launcher.style.ltd.apps.AppItem;

class AppListItemClickListener implements AdapterView.OnItemClickListener {

    final Megh_AllAppsListActivity activity;

    AppListItemClickListener(Megh_AllAppsListActivity activity) {
        this.activity = activity;


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // With no tag or no match, index 0 is returned. If several apps share a display name, the
        // last match wins.
        int selectedIndex = 0;
        if (view.getTag() != null) {
            for (int i = 0; i < Megh_LaunchActivity.appList.size(); i++) {
                if (((AppItem) view.getTag()).displayName.equals(((AppItem) Megh_LaunchActivity.appList.get(i)).displayName)) {
                    selectedIndex = i;
                }
            }
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("index", selectedIndex);
        activity.setResult(5588, returnIntent);
        activity.finish();
        activity.maybeShowAd();
    }
}
