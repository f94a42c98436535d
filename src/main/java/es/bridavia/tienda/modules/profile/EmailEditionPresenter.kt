/*
 * Saves a changed email for the signed-in user. A confirm click shows the loading dialog and
 * copies the current user state with the new email. The copy is stored in the email repository's
 * user store and the user manager, then returned to the fragment. The dialog is hidden when the
 * save coroutine ends, even if it threw, or right away when no user state is held.
 */
package es.bridavia.tienda.modules.profile

import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.view.fragment.BaseFragment
import es.bridavia.tienda.model.user.User
import es.bridavia.tienda.modules.profile.fragment.EmailEditionFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class EmailEditionPresenter : BasePresenter<EmailEditionView>() {

    fun onConfirmSaveButtonClicked(email: String) {
        // The loading dialog is shown before updateEmail runs, and it is hidden once the save
        // finishes or fails.
        flowOf(Unit)
            .onStart { (view as EmailEditionFragment?)?.showLoadingDialog() }
            .onEach { updateEmail(email) }
            .catch { (view as EmailEditionFragment?)?.hideLoadingDialog() }
            .launchIn(scope)
    }

    private fun updateEmail(email: String) {
        // With no current user value, nothing is saved and only the dialog is hidden.
        userManager.userStore.getUserState().value?.let {
            // copy keeps every other field of the stored user, so only the email differs in the
            // saved object.
            val updateUserRequest = it.copy(email = email)
            // Because this launches a separate coroutine, onEach returns before the save
            // completes. The finally block is what hides the dialog on both success and failure.
            scope.launch {
                try {
                    handleSuccess(updateUserRequest)
                } finally {
                    (view as EmailEditionFragment?)?.hideLoadingDialog()
                }
            }
        } ?: (view as EmailEditionFragment?)?.hideLoadingDialog()
    }

    /**
     * Stores are updated before the fragment receives the user, so the view's result reflects
     * saved data.
     */
    private suspend fun handleSuccess(user: User) {
        emailRepository.userStore.save(user)
        userManager.saveUser(user)
        (view as EmailEditionFragment?)?.returnUserResult(user)
    }
}
