package clicks

import es.bridavia.tienda.common.result.PendingJobs
import scheduling.DelayedActions

/**
 * Lets one tap through and drops the taps that follow until 700 ms have passed, so a double tap
 * opens a screen or sends a request once.
 */
class ClickGuard {
    @JvmField var locked: Boolean = false

    @JvmField val pendingJobs: PendingJobs = PendingJobs.instance

    fun execute(action: () -> Unit) {
        if (locked) return
        locked = true
        action()
        DelayedActions.schedule(this, pendingJobs, 700L)
    }

    fun runGuarded(action: () -> Unit) = execute(action)
}
