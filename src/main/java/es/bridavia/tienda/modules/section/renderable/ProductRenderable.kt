package es.bridavia.tienda.modules.section.renderable

import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.orderline.OrderLine
import java.io.Serializable

abstract class ProductRenderable(
    val eventProperties: EventProperties,
    var orderLine: OrderLine,
    val campaign: String?,
) : app.cart.model.Renderable, Serializable {

    /**
     * Stays -1 until a caller assigns a position.
     */
    var position: Int = -1

    /** The line's product. */
    val product: es.bridavia.tienda.model.product.Product get() = orderLine.product

    /** The product's place within its run of one layout (the sectioned list numbers it). */
    var positionInLayout: Int
        get() = position
        set(value) {
            position = value
        }

    /** The id the product's events are tracked under: its product id. */
    val trackId: String get() = orderLine.product.id

    /**
     * Subclasses take the full row unless they override this.
     */
    override fun getSpanType(): Renderable.RenderableSpanType = Renderable.RenderableSpanType.FULL_WIDTH
}
