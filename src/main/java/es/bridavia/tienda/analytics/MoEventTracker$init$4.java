/*
 * A coroutine body for kind 3: followMoSetting follows MoAnalyticsMaxQueueSize and hands each
 * changed value to ConfigFlowCollector(tracker, 3).
 */
package es.bridavia.tienda.analytics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Job 4 of MoEventTracker.init: follows the MO analytics setting of kind 3 (TrackerSettingsKt.followMoSetting). */
final class MoEventTracker$init$4 implements Function2<CoroutineScope, Continuation, Object> {
    private final MoEventTracker tracker;

    MoEventTracker$init$4(MoEventTracker tracker, Continuation completion) {
        this.tracker = tracker;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation continuation) {
        // Kind 3 reaches followMoSetting's else branch, which any number above 2 would also reach.
        return TrackerSettingsKt.followMoSetting(tracker, 3, continuation);
    }
}
