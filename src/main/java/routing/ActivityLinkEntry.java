package routing;

/**
 * An entry served by starting its class, an Activity.
 */
public final class ActivityLinkEntry extends LinkEntry {
    public ActivityLinkEntry(String uriTemplate, String className) {
        super(uriTemplate, className);
    }
}
