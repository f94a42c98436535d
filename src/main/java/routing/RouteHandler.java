package routing;

/**
 * The code a HandlerLinkEntry runs.
 */
public interface RouteHandler {
    void onNoCodeRouteExecuted();
}
