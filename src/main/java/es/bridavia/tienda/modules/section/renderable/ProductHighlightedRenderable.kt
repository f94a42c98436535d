/*
 * Product renderable that also carries an image URL, keeps the base full-width span and passes the
 * campaign through unchanged.
 */
package es.bridavia.tienda.modules.section.renderable

import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.orderline.OrderLine

class ProductHighlightedRenderable(
    val imageUrl: String,
    orderLine: OrderLine,
    eventProperties: EventProperties,
    campaign: String?,
) : ProductRenderable(
    eventProperties = eventProperties,
    orderLine = orderLine,
    campaign = campaign,
)
