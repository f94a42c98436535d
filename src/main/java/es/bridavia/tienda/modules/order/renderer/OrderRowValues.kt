package es.bridavia.tienda.modules.order.renderer

import es.bridavia.tienda.model.delivery.Slot
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.order.RescheduledOrder
import es.bridavia.tienda.model.profile.PaymentMethod
import java.util.Date

// The order's values under the names the detail's rows read them by.

/** When the delivery slot starts. */
internal val Slot.startDate: Date get() = start

/** When the delivery slot ends. */
internal val Slot.endDate: Date get() = end

/** The last moment the order's payment must still be valid: the end of its slot. */
internal val Slot.deadline: Date get() = end

/** A card's expiry: the last moment of its expiry month. */
internal val PaymentMethod.expirationDate: Date get() = getExpirationDate()

/** Whether the order still stands. */
internal val Order.isNotCancelled: Boolean get() = isNotCancelled()

/** What an order prepared again changed, when it was. */
internal fun Order.rescheduledOrder(): RescheduledOrder? = rescheduledOrder
