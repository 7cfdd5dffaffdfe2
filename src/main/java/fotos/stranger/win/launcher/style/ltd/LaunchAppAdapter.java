/*
 * Feeds the launch activity's app list from its filteredApps. getCount returns that list's size,
 * and getView fills a list_item_row with the icon, label and display name of the AppItem at the
 * same position. The objects list passed to the constructor reaches ArrayAdapter but does not set
 * the row count, so changes to filteredApps are what alter the rows.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import fotos.stranger.win.launcher.style.ltd.apps.AppItem;

class LaunchAppAdapter extends ArrayAdapter {

    final Megh_LaunchActivity activity;

    LaunchAppAdapter(Megh_LaunchActivity activity, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.activity = activity;

    }

    @Override
    public int getCount() {
        return activity.filteredApps.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //create a view for the row

        if (convertView == null) {
            // Only a missing row is inflated. It is inflated with a null parent, so the layout
            // attributes on the XML root are not applied.
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_row, null);
        }

        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.item_app_icon);
        imgIcon.setImageDrawable(((AppItem) activity.filteredApps.get(position)).icon);

        TextView txtTitle = (TextView) convertView.findViewById(R.id.item_app_label);
        txtTitle.setText(((AppItem) activity.filteredApps.get(position)).label);

        TextView txtName = (TextView) convertView.findViewById(R.id.item_app_name);
        txtName.setText(((AppItem) activity.filteredApps.get(position)).displayName);

        // Unlike AllAppsListAdapter, this adapter sets no tag. The click listeners look items up by
        // position in filteredApps.
        return convertView;
    }
}
