/*
 * Distinguishes a default add-payment-method flow, which holds an optional tokenization operative,
 * from a flow tied to a checkout.
 */
package es.bridavia.tienda.model.payment

import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.repository.profile.TokenizationOperative
import java.io.Serializable

sealed class AddPaymentMethodFlow : Serializable {
    class Default(val tokenizationOperative: TokenizationOperative?) : AddPaymentMethodFlow()
    class TokenAndAuthn(val checkout: Checkout) : AddPaymentMethodFlow() {
        /**
         * Always true for a checkout flow, since no constructor argument sets it.
         */
        val checkoutAutoConfirm: Boolean = true

        /** The same flag under the name the add-payment-method screen reads. */
        val isCheckoutAutoConfirm: Boolean get() = checkoutAutoConfirm
    }
}
