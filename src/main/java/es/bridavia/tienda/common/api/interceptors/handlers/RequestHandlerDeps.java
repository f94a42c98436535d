package es.bridavia.tienda.common.api.interceptors.handlers;

import analytics.CompositeAnalyticsTracker;

import app.reporting.ErrorReporter2;

import session.SessionManager;

/**
 * Groups what a request handler needs; each constructor argument goes, in order, to one final
 * field.
 */
public final class RequestHandlerDeps {
    public final SessionManager tokenProvider;
    public final CompositeAnalyticsTracker store;
    public final ErrorReporter2 logger;

    public RequestHandlerDeps(SessionManager sessionManager, CompositeAnalyticsTracker compositeAnalyticsTracker, ErrorReporter2 errorReporter2) {
        this.tokenProvider = sessionManager;
        this.store = compositeAnalyticsTracker;
        this.logger = errorReporter2;
    }
}
