/*
 * A coroutine body that passes the held tracker's configRepository to followSettings.
 * followSettings collects observeChanges with an empty collector, so the body stays suspended for
 * as long as that flow runs.
 */
package es.bridavia.tienda.analytics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The job of AmplitudeTracker.init: follows the remote settings (TrackerSettingsKt.followSettings). */
final class AmplitudeTracker$init$1 implements Function2<CoroutineScope, Continuation, Object> {
    private final AmplitudeTracker tracker;

    AmplitudeTracker$init$1(AmplitudeTracker tracker, Continuation completion) {
        this.tracker = tracker;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation continuation) {
        // The continuation is passed on so that followSettings can suspend this body.
        return TrackerSettingsKt.followSettings(tracker.configRepository, continuation);
    }
}
