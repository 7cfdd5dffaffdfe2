/*
 * Callback receiving the RecyclerView, clicked adapter position and child view.
 */
package fotos.stranger.win.launcher.style.ltd.apps;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnItemClickListener {
 void onItemClick(RecyclerView parent,int position, View v);
}
