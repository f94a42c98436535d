package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.repository.profile.TokenizationOperative
import java.io.Serializable

/**
 * Serializable: every field of each subclass must also be Serializable, or writing the flow fails.
 */
sealed class AddPaymentMethodFlow : Serializable {
    class Default(
        val tokenizationOperative: TokenizationOperative
    ) : AddPaymentMethodFlow()
    class TokenAndAuthn(
        val checkout: Checkout,
        val checkoutAutoConfirm: Boolean
    ) : AddPaymentMethodFlow()
}
