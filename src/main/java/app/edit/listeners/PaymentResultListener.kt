/*
 * Routes a result delivered through ResultCallback to the edition floating screen, and the integer
 * type given at construction decides how the result is read. Type 0 reads it as a payment
 * authentication outcome. An updated order is tracked for analytics and, if the presenter has a
 * view, handed on with the edition session's product count and the cart draft's origin; a failed
 * challenge shows the challenge-failed message. Any other type reads it as a change of payment
 * method: it either starts authentication on the presenter's view, shows the failure message, or
 * passes the chosen method to the presenter.
 */
package app.edit.listeners

import callbacks.ResultCallback
import es.bridavia.tienda.common.view.fragment.PaymentAuthFragment
import es.bridavia.tienda.manager.cart.CartManager
import es.bridavia.tienda.model.payment.PaymentAuthenticationFragmentResult
import es.bridavia.tienda.modules.edit.EditionFloatingPresenter
import es.bridavia.tienda.modules.edit.EditionFloatingView
import es.bridavia.tienda.modules.edit.fragment.EditionFloatingFragment
import es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodResult
import es.bridavia.tienda.modules.payments.fragment.PaymentMethodAdditionResult
import io.sentry.util.k_2
import app.analytics2.OrderConfirmationEvent

/**
 * type picks the cast in onResult: 0 expects a PaymentAuthenticationFragmentResult, and any other
 * value expects a ChangePaymentMethodResult.
 */
class PaymentResultListener(
    val fragment: EditionFloatingFragment,
    val type: Int,
) : ResultCallback {
    override fun onResult(result: Any?) {
        when (type) {
            0 -> {
                // The cast is nullable, so a null result matches neither branch and nothing
                // happens. A result of the other family would throw ClassCastException here.
                val result = result as PaymentAuthenticationFragmentResult?
                if (result is PaymentAuthenticationFragmentResult.OrderUpdatedResult) {
                    val presenter = fragment.presenter as EditionFloatingPresenter
                    val order = result.order
                    presenter.analytics.tracker.track(OrderConfirmationEvent(order, 0))
                    // The analytics event above is sent even when the presenter has no view; only
                    // the screen update depends on it.
                    val view = presenter.view as EditionFloatingView?
                    if (view != null) {
                        val productCount = presenter.editionSession.productCount()
                        // With no draft the origin passed on is null, while the product count is
                        // still used.
                        val draft = (presenter.cartManager as CartManager).draft
                        val origin = draft?.origin
                        (view as EditionFloatingFragment).onOrderUpdated(productCount, origin)
                    }
                } else if (result is PaymentAuthenticationFragmentResult.AuthenticationChallengeFailed) {
                    fragment.showBizumChallengeFailed()
                }
            }
            else -> {
                val result = result as ChangePaymentMethodResult?
                when (result) {
                    is ChangePaymentMethodResult.Added -> {
                        when (val additionResult = result.additionResult) {
                            is PaymentMethodAdditionResult.AuthenticationRequired -> {
                                val presenter = fragment.presenter as EditionFloatingPresenter
                                val context = additionResult.authenticationContext
                                // The view must also be a PaymentAuthFragment, or the cast below
                                // throws.
                                val view = presenter.view as EditionFloatingView?
                                if (view != null) {
                                    (view as PaymentAuthFragment).startPaymentAuthentication(context)
                                }
                            }
                            PaymentMethodAdditionResult.Failure -> {
                                fragment.showBizumChallengeFailed()
                            }
                            // A successful addition needs no further action on this screen.
                            PaymentMethodAdditionResult.Success -> {
                            }
                            else -> {
                                k_2.b()
                            }
                        }
                    }
                    is ChangePaymentMethodResult.Changed -> {
                        (fragment.presenter as EditionFloatingPresenter).onPaymentMethodSelected(result.paymentMethod)
                    }
                    // A null change result is ignored.
                    null -> {
                    }
                    else -> {
                        k_2.b()
                    }
                }
            }
        }
    }
}
