/*
 * Bundles the session manager, analytics tracker and error reporter for request handlers, and
 * offers two of them again under getter names; the event bus getter stores nothing and returns the
 * process-wide default bus.
 */
package es.bridavia.tienda.common.api.interceptors.handlers;

import analytics.CompositeAnalyticsTracker;

import app.reporting.ErrorReporter2;

import session.SessionManager;

public final class RequestHandlerDeps {
    /**
     * Field names differ from their types: tokenProvider is the SessionManager, store the tracker,
     * logger the error reporter, which has no getter.
     */
    public final SessionManager tokenProvider;
    public final CompositeAnalyticsTracker store;
    public final ErrorReporter2 logger;

    public RequestHandlerDeps(SessionManager sessionManager, CompositeAnalyticsTracker compositeAnalyticsTracker, ErrorReporter2 errorReporter2) {
        this.tokenProvider = sessionManager;
        this.store = compositeAnalyticsTracker;
        this.logger = errorReporter2;
    }

    // The same values under the names the response interceptor reads them by.
    public SessionManager getSessionManager() {
        return tokenProvider;
    }

    public CompositeAnalyticsTracker getUserProperties() {
        return store;
    }

    /** The app's bus for event objects (EventBus.getDefault()). */
    public org.greenrobot.eventbus.EventBus getEventBus() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
