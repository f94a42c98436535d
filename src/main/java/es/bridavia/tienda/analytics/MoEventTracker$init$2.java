/*
 * A coroutine body for kind 1: followMoSetting reads MoAnalyticsSendIntervalSeconds and multiplies
 * it by 1000. A setting of 30 therefore reaches ConfigFlowCollector(tracker, 1) as 30000.
 */
package es.bridavia.tienda.analytics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Job 2 of MoEventTracker.init: follows the MO analytics setting of kind 1 (TrackerSettingsKt.followMoSetting). */
final class MoEventTracker$init$2 implements Function2<CoroutineScope, Continuation, Object> {
    private final MoEventTracker tracker;

    MoEventTracker$init$2(MoEventTracker tracker, Continuation completion) {
        this.tracker = tracker;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation continuation) {
        // distinctUntilChanged runs after the multiply, so only changed millisecond values arrive.
        return TrackerSettingsKt.followMoSetting(tracker, 1, continuation);
    }
}
