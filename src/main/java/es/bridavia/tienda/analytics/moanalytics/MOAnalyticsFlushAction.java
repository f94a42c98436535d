/*
 * Function0 that, when invoked, launches a coroutine in the tracker's scope and returns Unit at
 * once without waiting for it to run.
 */
package es.bridavia.tienda.analytics.moanalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MOAnalyticsFlushAction implements Function0 {
    public final MOAnalyticsTracker tracker;

    public MOAnalyticsFlushAction(MOAnalyticsTracker mOAnalyticsTracker) {
        this.tracker = mOAnalyticsTracker;
    }

    @Override
    public final Object invoke() {
        MOAnalyticsTracker mOAnalyticsTracker = this.tracker;
        // No extra context is added, so the coroutine runs on the scope's own dispatcher. Each
        // invocation starts a new coroutine, so repeated calls can overlap.
        BuildersKt.launch(mOAnalyticsTracker.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MOAnalyticsTracker$1$1(mOAnalyticsTracker, null));
        return Unit.INSTANCE;
    }
}
