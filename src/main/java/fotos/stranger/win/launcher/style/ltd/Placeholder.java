/*
 * Declares an empty final class with no fields or methods.
 */
package fotos.stranger.win.launcher.style.ltd;

public final class Placeholder {
}
