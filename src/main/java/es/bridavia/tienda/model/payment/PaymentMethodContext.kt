/*
 * Describes where a payment method is handled: a checkout, an order or the profile. Each case
 * gives a nullable id, a key string and a UserFlow. For orders, the flow is derived from
 * payment-state flags.
 */
package es.bridavia.tienda.model.payment

import java.io.Serializable

sealed class PaymentMethodContext : Serializable {

    abstract val id: Int?
    abstract val eventKey: String
    abstract val userFlow: UserFlow

    data class Checkout(val checkout: es.bridavia.tienda.model.delivery.Checkout) : PaymentMethodContext() {

        override val id: Int = checkout.id
        override val eventKey: String = "checkout_id"
        override val userFlow: UserFlow
            get() = UserFlow.CHECKOUT
    }

    data class Order(val order: es.bridavia.tienda.model.order.Order) : PaymentMethodContext() {

        override val id: Int = order.id
        override val eventKey: String = "order_id"
        /**
         * isRepreparedPendingPayment is checked first, so an order with both flags gets
         * REPREPARED_PAYMENT_ISSUE.
         */
        override val userFlow: UserFlow = when {
            order.isRepreparedPendingPayment -> UserFlow.REPREPARED_PAYMENT_ISSUE
            order.isPaymentIncidence -> UserFlow.PAYMENT_ISSUE
            else -> UserFlow.EDIT_ORDER
        }

        /**
         * It uses the same precedence as userFlow and returns "" for orders without an incidence.
         */
        fun getResolveActionKey(): String = when {
            order.isRepreparedPendingPayment -> "RESOLVE_RESCHEDULED_PAYMENT_INCIDENT"
            order.isPaymentIncidence -> "RESOLVE_PAYMENT_INCIDENT"
            else -> ""
        }

        /** The resolve action key, as the flow value the order's token-auth requests send. */
        fun getSuccessUrl(): String = getResolveActionKey()
    }

    data object Profile : PaymentMethodContext() {

        /**
         * The profile case has no numeric id.
         */
        override val id: Int? = null
        override val eventKey: String = "customer_uuid"
        override val userFlow: UserFlow = UserFlow.ADD_PAYMENT_METHOD
    }

    /**
     * This is a fixed empty string for every subtype.
     */
    val tokenAuthCallbackFlow: String = ""
}
