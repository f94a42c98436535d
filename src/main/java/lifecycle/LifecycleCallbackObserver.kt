package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the callback each time the observed lifecycle stops, for the process lifecycle: when the
 * app goes to the background.
 */
class LifecycleCallbackObserver(private val onStopped: () -> Unit) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        onStopped()
    }
}
