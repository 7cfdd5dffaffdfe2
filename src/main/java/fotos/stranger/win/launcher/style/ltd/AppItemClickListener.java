package fotos.stranger.win.launcher.style.ltd;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import fotos.stranger.win.launcher.style.ltd.apps.AppRegistry;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped app in the exit screen's grid. fetchApps keeps the app's
 * package name in the category.
 */
class AppItemClickListener implements AdapterView.OnItemClickListener {

    final NotUseActivity activity;
    private final ArrayList apps;

    AppItemClickListener(NotUseActivity activity, ArrayList apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String packageName = ((AppRegistry) apps.get(position)).getCategory();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            // The web store page, as StorePageClickListener opens it, when nothing handles market:.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
