package es.bridavia.tienda.modules.profile

import android.content.Intent
import es.bridavia.tienda.modules.profile.activity.FeedbackActivity
import es.bridavia.tienda.modules.profile.fragment.DeleteAccountFragment
import kotlin.coroutines.Continuation

/**
 * onDeleteButtonClicked's success step, under the name the compiler gave it: once the removal
 * request is in, the confirmation (feedback) screen opens; coming back from it ends this screen.
 */
class `DeleteAccountPresenter$onDeleteButtonClicked$3`(
    private val presenter: DeleteAccountPresenter,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        (presenter.view as DeleteAccountFragment?)?.let { fragment ->
            fragment.context?.let { context ->
                fragment.reportForResultLauncher.launch(Intent(context, FeedbackActivity::class.java), null)
            }
        }
    }
}
