/*
 * Runs the delete-account action. A click starts a one-shot flow that shows the loading view and
 * then collects the user from the account repository. Each emitted user is stored in the account
 * store and the tracker, the loading view is hidden, and the feedback screen is opened through the
 * fragment. Both flows run in the presenter's scope.
 */
package es.bridavia.tienda.modules.profile

import android.content.Intent
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.view.fragment.BaseFragment
import es.bridavia.tienda.model.user.User
import es.bridavia.tienda.modules.profile.activity.FeedbackActivity
import es.bridavia.tienda.modules.profile.fragment.DeleteAccountFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class DeleteAccountPresenter : BasePresenter<DeleteAccountView>() {

    /**
     * The loading view is shown here and again when the user flow starts. It is hidden by
     * handleSuccess or by a catch block.
     */
    fun onDeleteButtonClicked() {
        flowOf(Unit)
            .onStart { (view as BaseFragment?)?.showLoadingView() }
            .catch { (view as BaseFragment?)?.hideLoadingView() }
            .onEach { updateUser() }
            .launchIn(scope)
    }

    private fun updateUser() {
        // handleSuccess runs in its own coroutine for each emitted user, so collection does not
        // wait for the save. catchErrors hands failures of the user flow itself to
        // dependencies.errors, with a DeleteAccountResultHandler bound to this presenter.
        accountRepository.getUser()
            .onStart { (view as BaseFragment?)?.showLoadingView() }
            .catch { (view as BaseFragment?)?.hideLoadingView() }
            .onEach { scope.launch { handleSuccess(it) } }
            .catchErrors(dependencies.errors, DeleteAccountResultHandler(this, 0))
            .launchIn(scope)
    }

    /**
     * The user is saved first, then passed to the tracker, then the loading view is hidden.
     * Nothing is launched if the view is null or the fragment has no context.
     */
    private suspend fun handleSuccess(user: User) {
        accountRepository.accountStore.save(user)
        tracker.saveUser(user)
        (view as BaseFragment?)?.hideLoadingView()
        // Open the feedback screen once the account change has been stored
        (view as DeleteAccountFragment?)?.let { fragment ->
            fragment.context?.let { context ->
                fragment.feedbackLauncher.launch(Intent(context, FeedbackActivity::class.java), null)
            }
        }
    }
}
