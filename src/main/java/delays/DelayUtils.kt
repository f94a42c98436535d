package delays

/** The click-guard release helper under the name the profile presenter calls it by. */
typealias DelayUtils = scheduling.DelayedActions

/** Releases the click guard once delayMillis have passed (DelayedActions.schedule). */
fun unlockAfterDelay(guard: clicks.ClickGuard, pendingJobs: es.bridavia.tienda.common.result.PendingJobs, delayMillis: Long) =
    scheduling.DelayedActions.schedule(guard, pendingJobs, delayMillis)
