package listeners

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a Play services task's result to a callback (kind 4: the onboarding screen's current
 * location request).
 */
class SuccessListenerAdapter(
    private val callback: (Any?) -> Any?,
    private val kind: Int,
) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
