package routing;

/**
 * An entry served by running code instead of starting a screen: its class is a RouteHandler.
 */
public final class HandlerLinkEntry extends LinkEntry {
    public HandlerLinkEntry(String uriTemplate, String className) {
        super(uriTemplate, className);
    }
}
