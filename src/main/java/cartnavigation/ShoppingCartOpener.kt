package cartnavigation

import app.cart.callbacks.CategoryDetailView

/** A screen that opens the cart (from its cart banner: CategoryDetailView.openCart). */
interface ShoppingCartOpener : CategoryDetailView {
    fun openShoppingCart()

    override fun openCart() = openShoppingCart()
}
