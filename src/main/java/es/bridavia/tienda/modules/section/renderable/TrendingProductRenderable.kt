/*
 * Passes its three arguments to ProductRenderable by name and adds nothing else, so it keeps the
 * full-width span.
 */
package es.bridavia.tienda.modules.section.renderable

import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.orderline.OrderLine

class TrendingProductRenderable(
    eventProperties: EventProperties,
    orderLine: OrderLine,
    campaign: String?,
) : ProductRenderable(
    eventProperties = eventProperties,
    orderLine = orderLine,
    campaign = campaign
)
