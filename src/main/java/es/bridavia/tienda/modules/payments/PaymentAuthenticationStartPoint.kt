package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.payment.UserFlow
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

    /** The flow, as the PSD2 events read it. */
    val properties: Flow get() = flow

    /** The flow, as the strategies name it when they track or map it. */
    val source: Flow get() = flow

    /** The flow, as the strategies name it when they track the flow's close. */
    val screen: Flow get() = flow

    /** Whether an MIT authentication is needed first (the MIT terms are shown). */
    val isMitRequired: Boolean get() = mit

    /** Whether the authentication must run again before the flow can end. */
    val isRequired: Boolean get() = mit

    private var referenceOverride: String? = null

    /**
     * What the authentication parameters are asked for: the checkout's or the order's id, until an
     * authentication-required error names another order.
     */
    var reference: String
        get() = referenceOverride ?: when (this) {
            is Checkout -> checkout.id.toString()
            is VelriTia -> orderId.toString()
            is EditPaymentMethod -> orderId.toString()
        }
        set(value) {
            referenceOverride = value
        }

    /** The id of the cart being paid, for the PSD2 flow-started event; null when no cart is paid. */
    val name: String?
        get() = when (this) {
            is Checkout -> cart.id
            is VelriTia -> cart.id
            is EditPaymentMethod -> null
        }

    enum class Flow(val trackingName: String) {
        CHECKOUT("checkout"),
        EDIT_ORDER_LINES("edit_order"),
        PAYMENT_ISSUE("payment_issue"),
        REPREPARED_PAYMENT_ISSUE("reprepared_payment_issue"),
        CHECKOUT_TOKEN_AUTHN("checkout_token_authn");

        /** The analytics name of the flow. */
        fun getName(): String = trackingName

        /** The analytics user flow: the token-authn checkout is a checkout too. */
        fun toUserFlow(): UserFlow = when (this) {
            CHECKOUT, CHECKOUT_TOKEN_AUTHN -> UserFlow.CHECKOUT
            EDIT_ORDER_LINES -> UserFlow.EDIT_ORDER
            PAYMENT_ISSUE -> UserFlow.PAYMENT_ISSUE
            REPREPARED_PAYMENT_ISSUE -> UserFlow.REPREPARED_PAYMENT_ISSUE
        }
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
