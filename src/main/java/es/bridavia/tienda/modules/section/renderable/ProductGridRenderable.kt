/*
 * Product renderable that fills one grid cell in a list instead of a full-width row.
 */
package es.bridavia.tienda.modules.section.renderable

import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.orderline.OrderLine

class ProductGridRenderable(
    eventProperties: EventProperties,
    orderLine: OrderLine,
    campaign: String?,
) : ProductRenderable(
    eventProperties,
    orderLine,
    campaign
) {

    /**
     * Replaces the FULL_WIDTH span that ProductRenderable returns by default.
     */
    override fun getSpanType(): Renderable.RenderableSpanType = Renderable.RenderableSpanType.GRID
}
