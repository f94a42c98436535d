/*
 * Serializable Config pairing an Order with its merged Cart, so both can go into one Bundle or
 * Intent extra.
 */
package es.bridavia.tienda.modules.cart

import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.order.Order
import java.io.Serializable

class ProductLimitPresenter {

    class Config(private val order: Order, private val mergedCart: Cart) : Serializable {
        fun getOrder(): Order {
            return order
        }

        fun getMergedCart(): Cart {
            return mergedCart
        }
    }
}
