package throttle

import clicks.ClickGuard
import es.bridavia.tienda.common.result.PendingJobs
import scheduling.DelayedActions

/** Unlocks the guard [delayMillis] after a guarded click, on [pendingJobs]' scope. */
fun ClickGuard.releaseAfter(pendingJobs: PendingJobs, delayMillis: Long) =
    DelayedActions.schedule(this, pendingJobs, delayMillis)
