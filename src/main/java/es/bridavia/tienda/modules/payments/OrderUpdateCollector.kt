/*
 * Wraps an order callback so that run passes each order straight through to it.
 */
package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.model.order.Order
import kotlin.Unit

private class OrderUpdateCollector(private val block: (Order) -> Unit) {
    fun run(order: Order) {
        block(order)
    }
}
