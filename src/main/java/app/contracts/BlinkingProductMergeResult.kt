/*
 * Groups an order, a cart and a BlinkingProductDTO list, exposing each to Java as a plain field.
 */
package app.contracts

import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.order.Order

import java.util.ArrayList

data class BlinkingProductMergeResult(
    @JvmField val order: Order,
    @JvmField val cart: Cart,
    @JvmField val products: ArrayList<BlinkingProductDTO>
)
