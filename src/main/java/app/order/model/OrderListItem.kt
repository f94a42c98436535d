package app.order.model

import es.bridavia.tienda.model.order.Order
import java.util.Date

/** One row of the order history: an order, a month header or the row that asks for more. */
sealed interface OrderListItem

/** An order of the history. */
data class OrderItem(@JvmField val order: Order) : OrderListItem

/** The last row while another page can still be loaded. */
object OrderSeparatorItem : OrderListItem

/** The month header above the first order of a month: start is that order's delivery date. */
data class DateRange(@JvmField val start: Date?, @JvmField val end: Date) : OrderListItem

/** Kept by OrderListPresenter, which builds each OrderItem itself. */
class OrderItemMapper
