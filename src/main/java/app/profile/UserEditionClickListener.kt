/*
 * Handles taps on the profile editing rows, choosing by the action code passed at construction: 0
 * opens name editing, 1 email editing and any other value password editing. Each branch reaches
 * the screen through the presenter's view cast back to a UserEditionFragment, so a tap does
 * nothing while that view is null. A double-touch flag on the fragment's time object blocks repeat
 * taps until the delayed reset clears it.
 */
package app.profile

import android.content.Intent
import android.view.View
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.modules.profile.UserEditionPresenter
import es.bridavia.tienda.modules.profile.UserEditionView
import es.bridavia.tienda.modules.profile.activity.EmailEditionActivity
import es.bridavia.tienda.modules.profile.activity.NameEditionActivity
import es.bridavia.tienda.modules.profile.activity.PasswordEditionActivity
import es.bridavia.tienda.modules.profile.fragment.UserEditionFragment
import scheduling.DelayedActions

class UserEditionClickListener(
    private val fragment: UserEditionFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                ((fragment.presenter as UserEditionPresenter).view as UserEditionView?)?.let { view1 ->
                    val userEditionFragment = view1 as UserEditionFragment
                    val time = userEditionFragment.time
                    // Ignores repeated taps until the guard is released after the delay
                    if (!time.isDoubleTouch) {
                        time.isDoubleTouch = true
                        // The guard is set and its reset scheduled even when context is null and
                        // nothing is launched, so a tap on a detached fragment still blocks taps
                        // until the delayed reset.
                        userEditionFragment.context?.let { context ->
                            val nameActivity = Intent(context, NameEditionActivity::class.java)
                            // Launched through userEditionLauncher, so the edit screen's result
                            // returns to that launcher's callback.
                            userEditionFragment.userEditionLauncher.launch(nameActivity, null)
                        }
                        DelayedActions.resetAfterDelay(time, time.pendingJobs as PendingJobs, 700L)
                    }
                }
            }

            1 -> {
                ((fragment.presenter as UserEditionPresenter).view as UserEditionView?)?.let { view1 ->
                    val userEditionFragment = view1 as UserEditionFragment
                    val time = userEditionFragment.time
                    // Same flag as the name row, so all rows share one guard: opening email also
                    // blocks a quick tap on name.
                    if (!time.isDoubleTouch) {
                        time.isDoubleTouch = true
                        userEditionFragment.context?.let { context ->
                            val emailEditionActivity = Intent(context, EmailEditionActivity::class.java)
                            userEditionFragment.userEditionLauncher.launch(emailEditionActivity, null)
                        }
                        DelayedActions.resetAfterDelay(time, time.pendingJobs as PendingJobs, 700L)
                    }
                }
            }

            else -> {
                ((fragment.presenter as UserEditionPresenter).view as UserEditionView?)?.let { view1 ->
                    val userEditionFragment = view1 as UserEditionFragment
                    val time = userEditionFragment.time
                    if (!time.isDoubleTouch) {
                        time.isDoubleTouch = true
                        userEditionFragment.context?.let { context ->
                            val passwordEditionActivity = Intent(context, PasswordEditionActivity::class.java)
                            // Unlike the other rows, password editing is started with
                            // context.startActivity, so no result comes back through the launcher.
                            context.startActivity(passwordEditionActivity)
                        }
                        DelayedActions.resetAfterDelay(time, time.pendingJobs as PendingJobs, 700L)
                    }
                }
            }
        }
    }
}
