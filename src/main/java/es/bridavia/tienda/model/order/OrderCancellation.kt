/*
 * Two singleton cancellation kinds, each tied to the StatusValue it corresponds to.
 */
package es.bridavia.tienda.model.order

import java.io.Serializable

sealed class OrderCancellation(val value: StatusValue) : Serializable {
    data object ByCustomer : OrderCancellation(StatusValue.CANCELLED_BY_CUSTOMER)
    data object BySystem : OrderCancellation(StatusValue.CANCELLED_BY_SYSTEM)
}
