/*
 * A long press on a launcher row starts the system uninstall flow for that row's app, asking for a
 * result under uninstallRequestCode. It records the row position in activity.selectedIndex.
 * Returning true consumes the long press, so no item click follows it.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import fotos.stranger.win.launcher.style.ltd.apps.AppItem;

class UninstallItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final Megh_LaunchActivity activity;

    UninstallItemLongClickListener(Megh_LaunchActivity activity) {
        this.activity = activity;

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        // displayName is put into the package: URI as the package name.
        uninstallIntent.setData(Uri.parse("package:" + (((AppItem) activity.filteredApps.get(position)).displayName)));
        uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);

        activity.startActivityForResult(uninstallIntent, Megh_LaunchActivity.uninstallRequestCode);
        activity.selectedIndex = position;
        activity.searchField.clearFocus();
        return true;
    }
}
