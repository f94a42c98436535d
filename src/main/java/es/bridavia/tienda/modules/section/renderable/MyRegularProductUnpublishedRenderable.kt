package es.bridavia.tienda.modules.section.renderable

import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.orderline.OrderLine

/**
 * The campaign is always null. hideMoreButton is carried for the view.
 */
class MyRegularProductUnpublishedRenderable(
    eventProperties: EventProperties,
    orderLine: OrderLine,
    val hideMoreButton: Boolean,
) : ProductRenderable(eventProperties, orderLine, null) {
    /** The row's more button shows unless the list hides it. */
    fun showsMoreButton(): Boolean = !hideMoreButton
}
