package es.bridavia.tienda.common.base;

import analytics.CompositeAnalyticsTracker;

import app.config.RemoteConfigManager;

import app.connectivity.ConnectivityHolder;

import es.bridavia.tienda.manager.cart.CartDependencies;

import app.bus.EventBus;

import app.feedback.ErrorMessageMapper;

import kotlinx.coroutines.CoroutineScope;

import tracking.AnalyticsManager;

/**
 * Bundle handed to every presenter. apiClient is the tracker that receives track() calls,
 * preferences maps errors to user messages, and sessionStore is the event bus. Each presenter
 * copies scope into its own field at construction.
 */
public final class PresenterDependencies {
    public final AnalyticsManager analytics;
    public final CompositeAnalyticsTracker apiClient;
    public final CartDependencies cartManager;
    public final ConnectivityHolder connectivity;
    public final ErrorMessageMapper preferences;
    public final RemoteConfigManager remoteConfig;
    public final CoroutineScope scope;
    public final EventBus sessionStore;

    public PresenterDependencies(EventBus eventBus, ErrorMessageMapper errorMessageMapper, CompositeAnalyticsTracker compositeAnalyticsTracker, CoroutineScope scope, AnalyticsManager analytics, ConnectivityHolder connectivityHolder, RemoteConfigManager remoteConfigManager, CartDependencies cartDependencies) {
        this.sessionStore = eventBus;
        this.preferences = errorMessageMapper;
        this.apiClient = compositeAnalyticsTracker;
        this.scope = scope;
        this.analytics = analytics;
        this.connectivity = connectivityHolder;
        this.remoteConfig = remoteConfigManager;
        this.cartManager = cartDependencies;
    }
}
