package app.order.source

import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.order.OrderStatus

/**
 * One row of an order's detail before it becomes a renderable: the status rows, the section titles
 * and the summary, cart, details and total of the order.
 */
sealed interface OrderDetailItem

/** The message of the order's last edition. */
data class TextItem(val text: String) : OrderDetailItem

/** The prompt to rate the delivered order. */
object RatableItem : OrderDetailItem

/** A section title. */
data class SectionTitleItem(val text: String) : OrderDetailItem

/** A preparing order's status. */
object PreparingItem : OrderDetailItem

/** The status of an order whose payment failed. */
object PaymentIncidenceItem : OrderDetailItem

/** The status of an order the customer could not receive. */
object DisruptedByCustomerItem : OrderDetailItem

/** The status of an order the shop could not deliver. */
object DisruptedBySystemItem : OrderDetailItem

/** The status of an order that is about to be delivered. */
class OrderRepositoryHolder : OrderDetailItem

/** A confirmed order that can still be changed today (with its countdown). */
data class OrderSource(@JvmField val order: Order) : OrderDetailItem

/** A confirmed order. */
data class OrderInfoSource(@JvmField val order: Order) : OrderDetailItem

/** A cancelled order. */
data class OrderDetailSource(@JvmField val order: Order) : OrderDetailItem

/** A prepared order. */
data class OrderNoteSource(@JvmField val order: Order) : OrderDetailItem

/** An order on its way. */
data class OrderStatusSource(@JvmField val order: Order) : OrderDetailItem

/** A delivered order. */
data class OrderDateSource(@JvmField val order: Order) : OrderDetailItem

/** An order prepared again that waits for its payment. */
data class PendingPaymentSource(@JvmField val order: Order) : OrderDetailItem {
    /** The order, as the pending payment row reads it. */
    val detail: Order get() = order
}

/** The order's summary: its products and amounts. */
data class CartSource(@JvmField val order: Order) : OrderDetailItem {
    /** The order whose summary this is, as the summary row reads it. */
    val details: Order get() = order
}

// What the summary row offers for an order.

/** Only a confirmed order's products can still be changed. */
fun Order.isEditable(): Boolean = isConfirmedState

/** A delivered order can be bought again. */
fun Order.isRepeatable(): Boolean = status is OrderStatus.Delivered

/** The receipt exists once the order is delivered. */
fun Order.hasTicket(): Boolean = status is OrderStatus.Delivered

/** The amounts are final once the order is prepared; before that they are estimated. */
fun Order.isFinal(): Boolean = isStatusActive

/** The order's delivery, payment and phone. */
data class OrderDetails(@JvmField val order: Order) : OrderDetailItem

/** The order's total. */
data class OrderTotalSource(@JvmField val order: Order) : OrderDetailItem
