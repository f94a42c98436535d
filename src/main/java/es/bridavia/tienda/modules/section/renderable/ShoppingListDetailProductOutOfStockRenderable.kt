/*
 * A separate ProductRenderable type for out-of-stock shopping list products that passes both
 * arguments through unchanged.
 */
package es.bridavia.tienda.modules.section.renderable

import analytics.ProductTracker
import es.bridavia.tienda.model.orderline.OrderLine

class ShoppingListDetailProductOutOfStockRenderable(
        orderLine: OrderLine,
        productTracker: ProductTracker,
) :
        ProductRenderable(orderLine, productTracker)
