/*
 * Receives each screen name that is tracked, one call per name.
 */
package analytics;

public interface ScreenNameListener {
    void trackName(String event);
}
