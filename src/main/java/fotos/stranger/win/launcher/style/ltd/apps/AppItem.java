/*
 * Mutable, serializable description of one launcher tile: icons, labels, an optional linked
 * sub-item, a state code, the view id it binds to, and a package name or launch intent.
 */
package fotos.stranger.win.launcher.style.ltd.apps;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppItem implements Serializable {
    public Drawable icon, highlightIcon;
    public CharSequence label;
    public CharSequence displayName;

    public AppItem subItem;

    public int state;
    public int viewId;
    public String packageName,key;
    public Intent launchIntent;

    /**
     * Sets only these four fields; both labels, highlightIcon, key, subItem and launchIntent stay
     * null until assigned.
     */
    public AppItem(Drawable icon, int state, int viewId, String packageName) {
        this.icon = icon;
        this.state = state;
        this.viewId = viewId;
        this.packageName = packageName;
    }
}
