package routing;

/**
 * The handler a link runs instead of opening a screen.
 */
public final class HandlerResult {
    public final RouteHandler handler;

    public HandlerResult(RouteHandler handler) {
        this.handler = handler;
    }
}
