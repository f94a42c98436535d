/*
 * Carries the collaborators every BasePresenter receives: each constructor argument is stored in
 * several public final fields, so presenters reading different names share one object. Two
 * distinct trackers exist, the third argument and the fifth, and the remote config is also exposed
 * as an Unleash-typed field when it is one.
 */
package es.bridavia.tienda.common.base;

import analytics.CompositeAnalyticsTracker;

import app.config.RemoteConfigManager;

import app.connectivity.ConnectivityHolder;

import es.bridavia.tienda.manager.cart.CartDependencies;

import app.bus.EventBus;

import app.feedback.ErrorMessageMapper;

import kotlinx.coroutines.CoroutineScope;

import app.errorhandling.ThrowableManager;

public final class PresenterDependencies {
    public final CompositeAnalyticsTracker analytics;
    /**
     * The third constructor argument, the same tracker as tracker, analyticsTracker and
     * eventTracker; BasePresenter sends its screen-view and cart events through it, not through
     * analytics.
     */
    public final CompositeAnalyticsTracker apiClient;
    public final CartDependencies cartManager;
    public final ConnectivityHolder connectivity;
    /**
     * The error message mapper, whose toUserMessage the presenters use to turn a ResultException
     * into text.
     */
    public final ErrorMessageMapper preferences;
    public final RemoteConfigManager remoteConfig;
    public final CoroutineScope scope;
    /**
     * The same bus as eventBus, eventSubscriber and bus; BasePresenter subscribes its topics here
     * and detach removes the entries keyed by its toString() from the bus's subscriber map.
     */
    public final EventBus sessionStore;

    // The same objects under the other names the presenters read them by.
    public final CompositeAnalyticsTracker tracker;
    public final CompositeAnalyticsTracker analyticsTracker;
    public final CompositeAnalyticsTracker eventTracker;
    public final CompositeAnalyticsTracker amplitudeTracker;
    /** The tracker, as the order confirmation's permission listener reads it. */
    public final CompositeAnalyticsTracker Analytics2;
    public final EventBus eventBus;
    public final EventBus eventSubscriber;
    public final EventBus bus;
    public final ErrorMessageMapper errorMessageMapper;
    public final RemoteConfigManager remoteConfigManager;

    /** Turns a failure into the ResultException that the screen shows. */
    public final ThrowableManager errorHandler;
    public final ThrowableManager errorMapper;
    public final ThrowableManager resultExceptionMapper;
    public final ThrowableManager errorTracker;
    public final ThrowableManager errorLogger;
    public final ThrowableManager errorReporter;
    public final ThrowableManager dispatcher;
    /** The error handler under the name the payment presenters read it by. */
    public final ThrowableManager errorPresenter;
    /** The remote config under the name the order edition reads its flags by. */
    public final es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager unleashRemoteConfigManager;

    /**
     * The two CompositeAnalyticsTracker parameters, third and fifth, share a type, so swapping
     * them at a call site still compiles but sends events to the other tracker.
     */
    public PresenterDependencies(EventBus eventBus, ErrorMessageMapper errorMessageMapper, CompositeAnalyticsTracker compositeAnalyticsTracker, CoroutineScope scope, CompositeAnalyticsTracker analytics, ConnectivityHolder connectivityHolder, RemoteConfigManager remoteConfigManager, CartDependencies cartDependencies, ThrowableManager errorHandler) {
        this.tracker = compositeAnalyticsTracker;
        this.analyticsTracker = compositeAnalyticsTracker;
        this.eventTracker = compositeAnalyticsTracker;
        this.amplitudeTracker = analytics;
        this.Analytics2 = analytics;
        this.eventBus = eventBus;
        this.eventSubscriber = eventBus;
        this.bus = eventBus;
        this.errorMessageMapper = errorMessageMapper;
        this.remoteConfigManager = remoteConfigManager;
        // All eight ThrowableManager fields receive this single errorHandler.
        this.errorHandler = errorHandler;
        this.errorMapper = errorHandler;
        this.resultExceptionMapper = errorHandler;
        this.errorTracker = errorHandler;
        this.errorLogger = errorHandler;
        this.errorPresenter = errorHandler;
        this.errorReporter = errorHandler;
        this.dispatcher = errorHandler;
        // Null when the given remote config is some other RemoteConfigManager implementation;
        // remoteConfig keeps the original either way.
        this.unleashRemoteConfigManager = remoteConfigManager instanceof es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager
                ? (es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager) remoteConfigManager : null;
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
