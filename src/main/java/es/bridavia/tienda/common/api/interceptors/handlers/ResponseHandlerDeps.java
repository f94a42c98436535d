/*
 * Holds five collaborators for response handlers and exposes some under getter names. Two buses
 * are involved: the app.bus.EventBus given to the constructor, returned by getTopicBus, and the
 * greenrobot default bus, fetched anew on each getEventBus call.
 */
package es.bridavia.tienda.common.api.interceptors.handlers;

import analytics.CompositeAnalyticsTracker;

import app.config.RemoteConfigManager;

import app.bus.EventBus;

import app.reporting.ErrorReporter2;

import session.SessionManager;

public final class ResponseHandlerDeps {
    /**
     * Despite its name this is the topic bus, not a session store.
     */
    public final EventBus sessionStore;
    public final SessionManager tokenProvider;
    public final CompositeAnalyticsTracker store;
    /**
     * Remote config and logger have no getter; callers read these public fields directly.
     */
    public final RemoteConfigManager remoteConfig;
    public final ErrorReporter2 logger;

    public ResponseHandlerDeps(EventBus eventBus, SessionManager sessionManager, CompositeAnalyticsTracker compositeAnalyticsTracker, RemoteConfigManager remoteConfigManager, ErrorReporter2 errorReporter2) {
        this.sessionStore = eventBus;
        this.tokenProvider = sessionManager;
        this.store = compositeAnalyticsTracker;
        this.remoteConfig = remoteConfigManager;
        this.logger = errorReporter2;
    }

    // The same values under the names the response interceptor reads them by.
    public SessionManager getSessionManager() {
        return tokenProvider;
    }

    public CompositeAnalyticsTracker getUserProperties() {
        return store;
    }

    /** The app's bus for event objects (EventBus.getDefault()); sessionStore is the topic bus. */
    public org.greenrobot.eventbus.EventBus getEventBus() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public EventBus getTopicBus() {
        return sessionStore;
    }
}
