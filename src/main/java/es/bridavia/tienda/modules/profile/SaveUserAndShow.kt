/*
 * Saves the given user through the presenter's tracker and then shows it on the user edition
 * screen, in that order.
 */
package es.bridavia.tienda.modules.profile

import es.bridavia.tienda.model.user.User

class SaveUserAndShow(
    private val presenter: UserEditionPresenter,
    private val user: User
) {

    suspend operator fun invoke() {
        presenter.tracker.saveUser(user)
        presenter.showUser(user)
    }
}
