/*
 * Finishes a successful terms acceptance in the background. The registered user is stored first,
 * then a timestamped user attribute and an event carrying the presenter's email are tracked.
 * Finally, the cart is flushed, and any error is sent to the error handler instead of ending the
 * coroutine.
 */
package es.bridavia.tienda.modules.login

import analytics.events.SingleValueEvent
import app.session.model.RegisterResponse
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.result.ResultException
import es.bridavia.tienda.manager.cart.CartManagerImpl
import java.util.Date
import kotlinx.coroutines.launch
import userproperties.UserAttribute

internal class TermsAcceptedSuccessHandler(
    private val presenter: RegisterPresenter
) {
    suspend operator fun invoke(registerResponse: RegisterResponse) {
        // The launch returns at once, so invoke does not wait for the save, the tracking or the
        // flush, and this work runs in the presenter's scope.
        presenter.scope.launch {
            // The user is saved before the analytics calls and the cart flush, so those steps run
            // with the new session already stored.
            presenter.tokenProvider.saveUser(registerResponse.user)
            val timestamp = Date()
            presenter.dependencies.analytics.run {
                trackUserAttribute(
                    UserAttribute(
                        timestamp, 7
                    )
                )
                track(SingleValueEvent(presenter.email, 20))
            }
            (presenter.cartManager as CartManagerImpl).flushCart()
                .catchErrors(presenter.dependencies.errorHandler) {
                    // A failed flush is not thrown out of the coroutine: the customer stays
                    // registered.
                }
                .collect(androidx.datastore.core.m_2(presenter, 6))
        }
    }
}
