/*
 * Holds a single tracker in a static field, created once when the class initializes.
 */
package app.window;

public abstract class InstanceHolder {
    public static final AlgoliaTracker instance = new AlgoliaTracker();
}
