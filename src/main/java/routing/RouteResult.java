package routing;

/**
 * What following a matched link gave: the screens to start, or the handler to run, or why
 * neither could be had.
 */
public final class RouteResult {
    public final boolean isSuccessful;
    public final Route route;
    public final IntentResult intentResult;
    public final HandlerResult handlerResult;
    public final String errorMessage;

    public RouteResult(boolean isSuccessful, Route route, IntentResult intentResult, HandlerResult handlerResult,
                       String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.route = route;
        this.intentResult = intentResult;
        this.handlerResult = handlerResult;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "RouteResult(isSuccessful=" + isSuccessful + ", route=" + route + ", error=" + errorMessage + ")";
    }
}
