package es.bridavia.tienda.modules.listing.items

import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.main.recommendations.RecommendationType
import es.bridavia.tienda.modules.section.renderable.Renderable

/** A recommended product that can be bought: its line, with the quantity it has in the cart. */
data class RecommendationItem(val orderLine: OrderLine) : Renderable {
    override fun getSpanType() = Renderable.RenderableSpanType.FULL_WIDTH
}

/** A recommended product that can't be bought now (unpublished or out of stock). */
data class OrderLineItem(val orderLine: OrderLine) : Renderable {
    override fun getSpanType() = Renderable.RenderableSpanType.FULL_WIDTH
}

/** The row that chooses which recommendations are shown. */
data class RecommendationTypeItem(val type: RecommendationType) : Renderable {
    override fun getSpanType() = Renderable.RenderableSpanType.FULL_WIDTH
}

/** The space after the last row. */
object FooterItem : Renderable {
    override fun getSpanType() = Renderable.RenderableSpanType.FULL_WIDTH
}
