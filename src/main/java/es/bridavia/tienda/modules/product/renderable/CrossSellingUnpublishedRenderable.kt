/*
 * Extends ProductRenderable without changing its construction, forwarding properties, order line
 * and campaign unchanged, and reports GRID as its span type instead of whatever the base class
 * returns.
 */
package es.bridavia.tienda.modules.product.renderable

import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.renderable.ProductRenderable
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType

class CrossSellingUnpublishedRenderable(
    properties: EventProperties,
    orderLine: OrderLine,
    campaign: String
) : ProductRenderable(properties, orderLine, campaign) {
  override fun getSpanType(): RenderableSpanType = RenderableSpanType.GRID
}
