/*
 * Starts a new coroutine in the presenter's scope that saves and shows the fetched user, so invoke
 * returns before that work finishes.
 */
package es.bridavia.tienda.modules.profile

import es.bridavia.tienda.model.user.User
import kotlinx.coroutines.launch

class FetchUserSuccess(
    private val presenter: UserEditionPresenter
) {

    suspend operator fun invoke(user: User) {
        presenter.scope.launch { SaveUserAndShow(presenter, user).invoke() }
    }
}
