/*
 * Holds serializable inputs for adding a shopping list, seeded either with one product id or with
 * several products and their quantities.
 */
package es.bridavia.tienda.common.contracts

import es.bridavia.tienda.analytics.common.EventScreenSource
import es.bridavia.tienda.model.shoppinglist.ProductCartQuantity
import java.io.Serializable

class AddShoppingListContract {

    class AddShoppingListWithProductContract {
        /**
         * If no source is given, it defaults to product detail.
         */
        data class InputParam(
            val withProductId: String,
            val eventScreenSource: EventScreenSource = EventScreenSource.PRODUCT_DETAIL
        ) : Serializable
    }

    class AddShoppingListWithProductsContract {
        /**
         * If no source is given, it defaults to cart.
         */
        data class InputParam(
            val products: List<ProductCartQuantity>,
            val eventScreenSource: EventScreenSource = EventScreenSource.CART
        ) : Serializable
    }

}
