/*
 * Holds one mutable static boolean, true by default, shared across the process.
 */
package fotos.stranger.win.launcher.style.ltd.apps;

public class FeatureFlags {


    public static boolean enabled = true ;
}
