/*
 * Always passes a null campaign, so callers supply only the order line and event properties; it
 * keeps the full-width span.
 */
package es.bridavia.tienda.modules.section.renderable

import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.orderline.OrderLine

class SimilarProductListRenderable(
    orderLine: OrderLine,
    eventProperties: EventProperties,
) : ProductRenderable(
    eventProperties = eventProperties,
    orderLine = orderLine,
    campaign = null
)
