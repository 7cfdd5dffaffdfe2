/*
 * Holds a single compile-time boolean constant, ENABLED, set to true.
 */
package fotos.stranger.win.launcher.style.ltd;

public final class FeatureFlags {

    public static final boolean ENABLED  = true;
}
