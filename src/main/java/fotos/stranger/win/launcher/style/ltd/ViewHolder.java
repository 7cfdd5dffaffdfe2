/*
 * Keeps a grid cell's icon and title views so recycled cells skip lookups.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.widget.ImageView;
import android.widget.TextView;

/*View Holding class*/
class ViewHolder {
    ImageView icon;
    TextView title;
}
