/*
 * Builds on ProductRenderable with the same three constructor arguments passed through untouched;
 * its single override makes the renderable occupy a GRID span in the section layout.
 */
package es.bridavia.tienda.modules.product.renderable

import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.renderable.ProductRenderable
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType

class ProductGridOutOfStockRenderable(
    properties: EventProperties,
    orderLine: OrderLine,
    campaign: String
) : ProductRenderable(properties, orderLine, campaign) {

  override fun getSpanType(): RenderableSpanType = RenderableSpanType.GRID
}
