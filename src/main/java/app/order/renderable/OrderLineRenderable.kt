/*
 * Wraps one order line as a list item that always spans the full width of its grid.
 */
package app.order.renderable

import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType
import app.cart.model.Renderable

data class OrderLineRenderable(
    val orderLine: OrderLine,
) : Renderable {
    override fun getSpanType() = RenderableSpanType.FULL_WIDTH
}
