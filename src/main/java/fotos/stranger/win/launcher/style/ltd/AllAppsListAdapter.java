/*
 * Shows the all-apps picker rows from the activity's filteredApps, not from the list given to the
 * constructor. getCount returns the size of filteredApps, and getView fills each list_item_row
 * with the icon, label and display name of the AppItem at that position.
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

class AllAppsListAdapter extends ArrayAdapter {

    final Megh_AllAppsListActivity activity;

    AllAppsListAdapter(Megh_AllAppsListActivity activity, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.activity = activity;

    }

    @Override
    public int getCount() {
        return activity.filteredApps.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Only a missing row is inflated, and it is inflated
        // without a parent.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_row, null);
        }

        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.item_app_icon);
        imgIcon.setImageDrawable(((AppItem) activity.filteredApps.get(position)).icon);

        TextView txtTitle = (TextView) convertView.findViewById(R.id.item_app_label);
        txtTitle.setText(((AppItem) activity.filteredApps.get(position)).label);

        TextView txtName = (TextView) convertView.findViewById(R.id.item_app_name);
        txtName.setText(((AppItem) activity.filteredApps.get(position)).displayName);


        // Tagging the row with its AppItem lets AppListItemClickListener find the tapped app by
        // displayName.
        convertView.setTag(activity.filteredApps.get(position));
        return convertView;
    }
}
