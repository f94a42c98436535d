package clicks

import es.bridavia.tienda.common.result.PendingJobs
import scheduling.DelayedActions

/**
 * Lets one tap through and drops the taps that follow until 700 ms have passed, so a double tap
 * opens a screen or sends a request once.
 */
class ClickGuard @JvmOverloads constructor(
    /** Where the release after 700 ms is scheduled: the activity's pending jobs. */
    @JvmField val pendingJobs: PendingJobs = PendingJobs.instance,
) {
    /** The activity component's form: the kind of guard (10) is the only one there is. */
    constructor(pendingJobs: PendingJobs, kind: Int) : this(pendingJobs)

    @JvmField var locked: Boolean = false

    /** The lock under the name the personal-data screen reads it by. */
    var isDoubleTouch: Boolean
        get() = locked
        set(value) {
            locked = value
        }

    /** The lock under the name its release after the delay (ActionDispatcher 28) clears it by. */
    var enabled: Boolean
        get() = locked
        set(value) {
            locked = value
        }

    /** The lock under the name the cart screen reads it by. */
    var isBlocking: Boolean
        get() = locked
        set(value) {
            locked = value
        }

    fun execute(action: () -> Unit) {
        if (locked) return
        locked = true
        action()
        DelayedActions.schedule(this, pendingJobs, 700L)
    }

    fun runGuarded(action: () -> Unit) = execute(action)

    fun onAvoidDoubleClick(action: () -> Unit) = execute(action)
}
