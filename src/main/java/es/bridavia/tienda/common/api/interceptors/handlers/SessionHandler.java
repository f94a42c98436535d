package es.bridavia.tienda.common.api.interceptors.handlers;

import app.bus.EventBus;

/**
 * Holds only the event bus, kept under the name sessionStore.
 */
public final class SessionHandler {
    public final EventBus sessionStore;

    public SessionHandler(EventBus sessionStore) {
        this.sessionStore = sessionStore;
    }

    /** The event bus under the name the response interceptor reads it by. */
    public EventBus getTopicBus() {
        return sessionStore;
    }
}
