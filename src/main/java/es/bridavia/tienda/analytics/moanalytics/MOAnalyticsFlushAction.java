package es.bridavia.tienda.analytics.moanalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.h0_2;

/**
 * Each invoke launches a new flush job in the tracker's own scope. It returns Unit without waiting
 * for that job.
 */
public final class MOAnalyticsFlushAction implements Function0 {
    public final MOAnalyticsTracker tracker;

    public MOAnalyticsFlushAction(MOAnalyticsTracker mOAnalyticsTracker) {
        this.tracker = mOAnalyticsTracker;
    }

    @Override
    public final Object invoke() {
        MOAnalyticsTracker mOAnalyticsTracker = this.tracker;
        h0_2.r(mOAnalyticsTracker.scope, null, null, new MOAnalyticsTracker$1$1(mOAnalyticsTracker, null), 3);
        return Unit.INSTANCE;
    }
}
