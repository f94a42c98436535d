package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.profile.PaymentMethod
import java.io.Serializable
import es.bridavia.tienda.model.delivery.Checkout as CheckoutModel

/**
 * Where a payment authentication (PSD2 / MIT) was started from: confirming a checkout, saving the
 * edited lines of an order (VelriTia) or changing an order's payment method. The authentication
 * screens receive it as extra.START_POINT / arg.START_POINT; its flow picks the parameters to
 * fetch (CHECKOUT_TOKEN_AUTHN, ordinal 4, fetches token-authn parameters by checkout id) and names
 * the flow in analytics.
 */
sealed class PaymentAuthenticationStartPoint : Serializable {

    abstract val flow: Flow

    /** Whether the authentication is for a merchant-initiated payment. */
    abstract val mit: Boolean

    enum class Flow(val trackingName: String) {
        CHECKOUT("checkout"),
        EDIT_ORDER_LINES("edit_order"),
        PAYMENT_ISSUE("payment_issue"),
        REPREPARED_PAYMENT_ISSUE("reprepared_payment_issue"),
        CHECKOUT_TOKEN_AUTHN("checkout_token_authn"),
    }

    data class Checkout @JvmOverloads constructor(
        val checkout: CheckoutModel,
        override val flow: Flow = Flow.CHECKOUT,
        override val mit: Boolean = false,
    ) : PaymentAuthenticationStartPoint() {
        val cart: Cart get() = checkout.cart
    }

    /** The edited lines of order orderId (cart) need an authentication; message is the server's. */
    data class VelriTia(
        val orderId: Int,
        val cart: Cart,
        val message: String,
        override val mit: Boolean,
    ) : PaymentAuthenticationStartPoint() {
        override val flow: Flow get() = Flow.EDIT_ORDER_LINES
    }

    /** The new payment method of order orderId needs an authentication; message is the server's. */
    data class EditPaymentMethod(
        val orderId: Int,
        val paymentMethod: PaymentMethod,
        val isOrderEditable: Boolean,
        val message: String,
        override val mit: Boolean,
    ) : PaymentAuthenticationStartPoint() {
        override val flow: Flow get() = Flow.PAYMENT_ISSUE
    }
}
