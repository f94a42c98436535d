/*
 * Runs after a successful login: it tracks an event carrying the email, then brings the cart up to
 * date according to the presenter's login entry point. Cart synchronization runs as an
 * ErrorHandlingFlow launched in the presenter scope without being awaited, and its errors are
 * routed to handleError.
 */
package es.bridavia.tienda.modules.login

import analytics.events.SingleValueEvent
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.result.ResultException
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.modules.order.ErrorHandlingFlow
import kotlinx.coroutines.flow.launchIn

internal class LoginPresenterPostLogin(private val presenter: LoginPresenter) : suspend (Unit) -> Unit {

    override suspend fun invoke(value: Unit) {
        val dependencies = presenter.dependencies
        val cartManager = presenter.cartManager

        dependencies.apiClient.track(SingleValueEvent(presenter.email, 21))
        // Entry point 3 updates the cart directly; the others synchronize it and then react to the cart
        when (presenter.loginEntryPoint.ordinal) {
            0, 1, 2, 4 -> {
                val cartFlow = (cartManager as CartManagerImpl).synchronizeCart()
                val onCart = LoginPresenterSynchronizeAfterLogin(presenter)
                ErrorHandlingFlow(cartFlow, onCart, 6)
                    .catchErrors(presenter.dependencies.errorHandler) { result -> presenter.handleError(result) }
                    .launchIn(presenter.scope)
            }
            3 -> {
                // updateCart runs inline, so onLoginSuccess is reached only if it returns. A
                // ResultException goes to handleError, while any other exception propagates out of
                // invoke.
                try {
                    (cartManager as CartManagerImpl).updateCart()

                    LoginPresenter.onLoginSuccess(presenter)
                } catch (resultException: ResultException) {
                    presenter.handleError(resultException)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
