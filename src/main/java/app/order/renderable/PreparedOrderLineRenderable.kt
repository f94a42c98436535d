/*
 * Wraps one prepared order line as a list item that always fills the full width of its grid; the
 * line is exposed as a plain JVM field.
 */
package app.order.renderable

import es.bridavia.tienda.model.orderline.PreparedOrderLine
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType
import app.cart.model.Renderable

data class PreparedOrderLineRenderable(
    @JvmField val preparedOrderLine: PreparedOrderLine,
) : Renderable {
    override fun getSpanType() = RenderableSpanType.FULL_WIDTH
}
