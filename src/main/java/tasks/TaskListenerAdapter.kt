package tasks

import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment

/**
 * Listener for the onboarding screen's location settings check. kind says what target is: 2 the
 * callback that gets the task's result, 3 the OnboardingFragment whose check failed.
 */
class TaskListenerAdapter(
    val target: Any?,
    val kind: Int,
) : OnSuccessListener<Any?>, OnFailureListener {

    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }

    /**
     * A resolvable failure shows the system dialog that switches location on; its answer comes
     * back to the fragment's permissionLauncher. Any other failure leaves the field as it is.
     */
    override fun onFailure(exception: Exception) {
        val fragment = target as OnboardingFragment
        if (exception is ResolvableApiException) {
            try {
                fragment.permissionLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
            } catch (_: IntentSender.SendIntentException) {
                // The dialog could not be shown; the postal code is typed by hand.
            }
        }
    }
}
