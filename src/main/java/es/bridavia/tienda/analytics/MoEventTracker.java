/*
 * Feeds analytics into an MOAnalyticsTracker. The session ID comes from trackName and init, events
 * are sent only while the Mercanalytics flag is on, and the warehouse ID comes from
 * WarehouseProperty page values. init launches four coroutines, and the accessors expose the
 * client's batching settings as long values.
 */
package es.bridavia.tienda.analytics;

import es.bridavia.tienda.analytics.moanalytics.MOAnalyticsTracker;
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager;

import analytics.AnalyticsListener;
import analytics.ClickEvent2;
import analytics.NamedProperties;
import analytics.NamedValue;
import analytics.PageViewListener;
import analytics.ScreenNameListener;

import app.config.RemoteConfigManager;

import userproperties.WarehouseProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MoEventTracker implements AnalyticsListener, PageViewListener, ScreenNameListener {
    /**
     * track casts this to UnleashRemoteConfigManager, so any other implementation passed in throws
     * ClassCastException on the first event.
     */
    public final RemoteConfigManager config;
    public final MOAnalyticsTracker moAnalytics;
    public final CoroutineScope scope;

    public MoEventTracker(MOAnalyticsTracker moAnalytics, RemoteConfigManager config, CoroutineScope scope) {
        this.moAnalytics = moAnalytics;
        this.config = config;
        this.scope = scope;
    }

    @Override
    public final void trackName(String name) {
        this.moAnalytics.sessionId = name;
    }

    @Override
    public final void track(NamedProperties event) {
        // The flag is read on every event, so turning it off stops sending immediately without
        // restarting the client.
        if (((UnleashRemoteConfigManager) this.config).isBooleanEnabled(BooleanRemoteConfig.Mercanalytics)) {
            this.moAnalytics.track(((NamedProperties) ((ClickEvent2) event).payload).name2(), event.properties());
        }
    }

    @Override
    public final void trackPage(NamedValue page) {
        // Page values of any other type are ignored.
        if (page instanceof WarehouseProperty) {
            this.moAnalytics.warehouseId = ((WarehouseProperty) page).warehouseId;
        }
    }

    @Override
    public final void init(String apiKey) {
        this.moAnalytics.sessionId = apiKey;
        // All four coroutines start in the scope with no extra context and run concurrently; init
        // returns before any of them has finished.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoEventTracker$init$1(this, null));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoEventTracker$init$2(this, null));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoEventTracker$init$3(this, null));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoEventTracker$init$4(this, null));
    }

    /** Whether deferred deep links are followed (the DeferredDeeplink remote setting). */
    public boolean deferredDeeplinkEnabled;

    // The MO client's settings under the names the observe*() extensions write them by.

    public final long getAnalyticsBatchSize() {
        // The client stores an int, which is widened to long here.
        return this.moAnalytics.batchSize;
    }

    public final void setAnalyticsBatchSize(long value) {
        // The narrowing cast keeps only the low 32 bits of values outside the int range.
        this.moAnalytics.batchSize = (int) value;
    }

    public final long getAnalyticsMaxQueueSize() {
        return this.moAnalytics.buffer.maxSize;
    }

    public final void setAnalyticsMaxQueueSize(long value) {
        this.moAnalytics.buffer.maxSize = (int) value;
    }

    /** The setting is in seconds, the client counts milliseconds. */
    public final long getAnalyticsSendIntervalSeconds() {
        // Integer division drops the remainder, so 1500 ms reads back as 1 second.
        return this.moAnalytics.flushIntervalMillis / 1000;
    }

    public final void setAnalyticsSendIntervalSeconds(long value) {
        // A setting of 30 gives 30000 ms. Values above Long.MAX_VALUE / 1000 overflow silently.
        this.moAnalytics.flushIntervalMillis = value * 1000;
    }
}
