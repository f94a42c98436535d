/*
 * Four singleton incidence kinds, each tied to a StatusValue; Order checks Payment and
 * RepreparedWithPendingPayment to decide whether an order counts as paid.
 */
package es.bridavia.tienda.model.order

import java.io.Serializable

sealed class OrderIncidence(val value: StatusValue) : Serializable {
    data object DisruptedByCustomer : OrderIncidence(StatusValue.USER_UNREACHABLE)
    data object DisruptedBySystem : OrderIncidence(StatusValue.DELAYED)
    data object RepreparedWithPendingPayment : OrderIncidence(StatusValue.REPREPARED_WITH_PENDING_PAYMENT)
    data object Payment : OrderIncidence(StatusValue.PAYMENT_ISSUE)
}
