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
    ) : AddPaymentMethodFlow() {
        /** A card for an order (the payment method picker's, by order id); order id 0 is none: a card for the customer. */
        constructor(orderId: Int) : this(if (orderId == 0) TokenizationOperative.AddCard else TokenizationOperative.OrderDetail("order", orderId))
    }
    class TokenAndAuthn(
        val checkout: Checkout,
        val checkoutAutoConfirm: Boolean
    ) : AddPaymentMethodFlow()
}
