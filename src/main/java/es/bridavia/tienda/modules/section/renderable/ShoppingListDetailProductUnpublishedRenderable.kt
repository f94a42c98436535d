/*
 * A separate ProductRenderable type for unpublished shopping list products that passes both
 * arguments through unchanged.
 */
package es.bridavia.tienda.modules.section.renderable

import analytics.ProductTracker
import es.bridavia.tienda.model.orderline.OrderLine

class ShoppingListDetailProductUnpublishedRenderable(
        orderLine: OrderLine,
        productTracker: ProductTracker,
) :
        ProductRenderable(orderLine, productTracker)
