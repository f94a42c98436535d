package actions

import clicks.ClickGuard

/** Releases the click guard (run after the guard's delay), so the next tap goes through. */
class ResetRunnable(private val guard: ClickGuard, private val kind: Int) : () -> Unit {
    override fun invoke() {
        guard.locked = false
    }
}
