/*
 * Bundles the objects that services share into one immutable holder, built once and passed around
 * whole. Each argument except context is null-checked through getClass(), so a null among them
 * throws NullPointerException before any field is assigned.
 */
package app.di3;

import android.content.Context;

import session.SessionManager;
import app.config.RemoteConfigManager;
import app.di.HomeSection;
import app.reporting.ErrorReporter2;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.serialization.json.Json;

public final class ServiceDependencies {

    public final RemoteConfigManager analytics;

    public final Endpoints endpoints;

    public final HomeSection httpClient;

    public final Json eventBus;

    public final ErrorReporter2 preferences;

    public final SessionManager tokenStore;

    public final Context context;

    public ServiceDependencies(HomeSection httpClient, Endpoints endpoints, SessionManager tokenStore, ErrorReporter2 preferences, RemoteConfigManager analytics, Context context, Json eventBus) {
        httpClient.getClass();
        endpoints.getClass();
        tokenStore.getClass();
        preferences.getClass();
        analytics.getClass();
        eventBus.getClass();
        this.httpClient = httpClient;
        this.endpoints = endpoints;
        this.tokenStore = tokenStore;
        this.preferences = preferences;
        this.analytics = analytics;
        // context is the only field stored without a null check, so it may hold null.
        this.context = context;
        this.eventBus = eventBus;
    }
}
