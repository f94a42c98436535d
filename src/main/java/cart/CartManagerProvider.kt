package cart

import app.di.AppComponent
import es.bridavia.tienda.manager.cart.CartManager

/**
 * The cart a shopping list detail works on: the customer's cart when it is opened to buy (no cart
 * id), the draft cart of the order being edited when it is opened from an edition (a cart id).
 */
class CartManagerProvider(private val appComponent: AppComponent) {
    fun getCartManager(cartId: Int?): CartManager =
        if (cartId == null) appComponent.cartManagerProvider.get() as CartManager
        else appComponent.cartDependenciesProvider3.get() as CartManager

    /** The customer's cart (the product detail opened to buy). */
    val currentCartManager: CartManager get() = getCartManager(null)

    /** The draft cart of the order being edited (the product detail opened from an edition). */
    val virtualCartManager: CartManager get() = appComponent.cartDependenciesProvider3.get() as CartManager
}
