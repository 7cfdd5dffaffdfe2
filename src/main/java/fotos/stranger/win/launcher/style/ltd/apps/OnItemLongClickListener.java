/*
 * Long-click callback; returning true consumes the event, false lets it pass.
 */
package fotos.stranger.win.launcher.style.ltd.apps;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnItemLongClickListener {
    boolean onItemLongClick(RecyclerView parent, int position, View v);
}
