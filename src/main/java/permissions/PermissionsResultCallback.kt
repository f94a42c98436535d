package permissions

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment
import onboarding.OnboardingLocationCallback

/**
 * Answer of the system dialog that switches location on for the onboarding screen (kind 6). When
 * the user accepts, the current position is asked for, as after a successful settings check.
 */
internal class PermissionsResultCallback(
    private val fragment: OnboardingFragment,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            OnboardingLocationCallback(fragment, 0).invoke(null)
        }
    }
}
