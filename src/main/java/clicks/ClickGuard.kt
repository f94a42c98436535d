package clicks

import es.bridavia.tienda.common.result.PendingJobs
import scheduling.DelayedActions
import lock.ClickLock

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

    /** An action kept for later (the service rating's done screen stores its chat action here). */
    var callback: Function0<*>? = null

    /** Where the release is scheduled, under the name the licence list reads it by. */
    val scope: PendingJobs get() = pendingJobs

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

    /** The lock and where its release runs, under the names the my-regulars home screen reads them by. */
    var isBusy: Boolean
        get() = locked
        set(value) {
            locked = value
        }

    val release: PendingJobs get() = pendingJobs

    /** The lock under the name the payment method picker reads it by. */
    var lock: Boolean
        get() = locked
        set(value) {
            locked = value
        }

    /** Where the release is scheduled, under the name the payment method picker reads it by. */
    val handler: PendingJobs get() = pendingJobs

    /** The lock under the name the cart screen reads it by. */
    var isBlocking: Boolean
        get() = locked
        set(value) {
            locked = value
        }

    /** Takes any action (the Java callers hand in kind-switched Function0s that return a value). */
    fun execute(action: () -> Any?) {
        if (locked) return
        locked = true
        action()
        DelayedActions.schedule(this, pendingJobs, 700L)
    }

    fun runGuarded(action: () -> Unit) = execute(action)

    fun guard(action: () -> Unit) = execute(action)

    fun onAvoidDoubleClick(action: () -> Unit) = execute(action)

    companion object {
        /** The app-wide lock of the toolbar and list clicks (ActionClickListener). */
        @JvmField val lock = ClickLock()
    }
}
