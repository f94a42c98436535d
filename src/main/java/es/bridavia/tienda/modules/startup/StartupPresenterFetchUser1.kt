/*
 * Saves the user in a coroutine on the presenter scope, so the caller never suspends.
 */
package es.bridavia.tienda.modules.startup

import es.bridavia.tienda.model.user.User
import kotlinx.coroutines.launch

internal fun StartupPresenter.fetchUser1(user: User) {
    scope.launch {
        fetchUserHandleSuccess1(user)
    }
}
