/*
 * Keeps two process-wide static lists, installed and recent apps, alongside a plain bean for one
 * app's label, category and package name. The lists are raw ArrayLists, and the setters swap the
 * whole reference instead of copying into it, so every caller afterward sees the new list.
 */
package fotos.stranger.win.launcher.style.ltd.apps;

import java.util.ArrayList;

public class AppRegistry {

    public static ArrayList installedApps = new ArrayList<AppRegistry>();
    public static ArrayList recentApps = new ArrayList<AppRegistry>();

    /**
     * Fields start as empty strings, so the getters return "" rather than null until set.
     */
    String label = "";
    String category = "";
    String packageName = "";

    public static ArrayList getInstalledApps() {
        return installedApps;
    }

    public static void setInstalledApps(ArrayList installedApps) {
        AppRegistry.installedApps = installedApps;
    }

    public static ArrayList getRecentApps() {
        return recentApps;
    }

    public static void setRecentApps(ArrayList recentApps) {
        AppRegistry.recentApps = recentApps;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLabel() {
        return label;
    }

    public String getCategory() {
        return category;
    }
}
