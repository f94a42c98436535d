/*
 * After a successful login, chooses the follow-up step from the entry point's ordinal, either
 * updating the cart directly or syncing through the cart flow.
 */
package es.bridavia.tienda.modules.login

import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.result.ResultException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun LoginPresenterNew.loginDoLoginFinished() {
    // Branches on the declaration order of LoginEntryPoint
    when (loginEntryPoint.ordinal) {
        // A ResultException from updating the cart or from finishing the login is passed to
        // showError.
        3 -> {
            try {
                cartManager.updateCartByUser()
                finishLogin()
            } catch (e: ResultException) {
                showError(e)
            }
        }
        // The flow is launched in scope, so this returns before any cart is emitted.
        0, 1, 2, 4 -> {
            cartManager.getCart()
                .onEach { cart -> loginSynchronizeAfterLoginFinished(cart) }
                .catchErrors(dispatchers.io) { error -> showError(error) }
                .launchIn(scope)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
