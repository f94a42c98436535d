/*
 * Stores the fetched user through the session manager.
 */
package es.bridavia.tienda.modules.startup

import es.bridavia.tienda.model.user.User

internal suspend fun StartupPresenter.fetchUserHandleSuccess1(user: User) {
    sessionManager.saveUser(user)
}
