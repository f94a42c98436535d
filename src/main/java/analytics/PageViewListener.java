/*
 * Receives each page value that is tracked, one call per value.
 */
package analytics;

public interface PageViewListener {
    void trackPage(NamedValue event);
}
