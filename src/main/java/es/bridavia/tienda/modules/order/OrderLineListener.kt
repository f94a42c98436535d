package es.bridavia.tienda.modules.order

import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.orderline.OrderLine

/**
 * The similar products list's row callbacks, under the names its screen implements them by: a
 * row's add ("+"), decrease ("-"), detail tap and removal of the whole line. The rows call them
 * through OrderLineEventListener.
 */
interface OrderLineListener : OrderLineEventListener {
    fun onProductOutOfStock(orderLine: OrderLine, eventProperties: EventProperties)

    fun onAddToCartClick(orderLine: OrderLine, eventProperties: EventProperties)

    fun onPropertyDetailClick(orderLine: OrderLine, eventProperties: EventProperties)

    fun onOrderLineUpdated(orderLine: OrderLine, eventProperties: EventProperties)

    override fun onLineAdded(orderLine: OrderLine, eventProperties: EventProperties) =
        onProductOutOfStock(orderLine, eventProperties)

    override fun onLineRemoved(orderLine: OrderLine, eventProperties: EventProperties) =
        onAddToCartClick(orderLine, eventProperties)

    override fun onLineClicked(orderLine: OrderLine, eventProperties: EventProperties) =
        onPropertyDetailClick(orderLine, eventProperties)

    override fun onLineQuantityChanged(orderLine: OrderLine, eventProperties: EventProperties) =
        onOrderLineUpdated(orderLine, eventProperties)
}
