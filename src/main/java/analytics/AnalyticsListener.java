/*
 * Receives a username through init, then analytics events through track.
 */
package analytics;

public interface AnalyticsListener {
    void init(String username);

    void track(NamedProperties event);
}
