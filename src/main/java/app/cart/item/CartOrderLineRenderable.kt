/*
 * Wraps one order line and its analytics properties as a list item that always spans the full
 * width. Two wrappers are equal, and hash alike, only when both the order line and the properties
 * are equal.
 */
package app.cart.item

import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.renderable.Renderable

class CartOrderLineRenderable(val orderLine: OrderLine, val eventProperties: EventProperties) :
    Renderable {
    override fun getSpanType(): Renderable.RenderableSpanType {
        return Renderable.RenderableSpanType.FULL_WIDTH
    }

    public override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CartOrderLineRenderable) return false
        val that = o
        return orderLine == that.orderLine && eventProperties == that.eventProperties
    }

    /**
     * Chains the two hashes as 31 × orderLine hash + properties hash; for example, hashes 2 and 5
     * give 67.
     */
    public override fun hashCode(): Int {
        var result = orderLine.hashCode()
        result = 31 * result + eventProperties.hashCode()
        return result
    }

    public override fun toString(): String {
        return "CartOrderLineRenderable(orderLine=" + orderLine + ", eventProperties=" + eventProperties + ")"
    }
}
