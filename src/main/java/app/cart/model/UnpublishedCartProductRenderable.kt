package app.cart.model

import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.renderable.Renderable

/**
 * A cart line whose product is no longer published: shown apart from the others, with a button to
 * its similar products. The line is what the row shows and what that button hands on.
 */
data class UnpublishedCartProductRenderable(
    @JvmField val orderLine: OrderLine,
    @JvmField val eventProperties: EventProperties
) : Renderable {

    /** The line the similar products are looked for. */
    @JvmField
    val product: OrderLine = orderLine

    override fun getSpanType(): Renderable.RenderableSpanType = Renderable.RenderableSpanType.FULL_WIDTH
}
