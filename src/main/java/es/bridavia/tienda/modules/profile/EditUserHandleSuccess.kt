package es.bridavia.tienda.modules.profile

import es.bridavia.tienda.model.user.User
import es.bridavia.tienda.modules.profile.fragment.NameEditionFragment
import kotlinx.coroutines.launch

/**
 * Handles the success when the user is saved or updated
 */
internal fun NameEditionPresenter.handleSuccess(user: User) {
    scope.launch {
        sessionHolder.updateUser(user)
        // Store and session are updated even when the view is gone; the result is only returned
        // while a view is set.
        val screenView = view ?: return@launch
        val fragment = screenView as NameEditionFragment
        fragment.returnResult(user)
    }
}
