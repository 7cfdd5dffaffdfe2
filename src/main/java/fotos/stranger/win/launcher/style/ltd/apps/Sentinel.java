/*
 * Declares an empty public class with no fields or methods.
 */
package fotos.stranger.win.launcher.style.ltd.apps;

public class Sentinel {
}
