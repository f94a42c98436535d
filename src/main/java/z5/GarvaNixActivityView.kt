package z5

import app.cart.callbacks.CategoryDetailView

/** The my-regulars host screen: it opens the cart (also from its cart banner: CategoryDetailView.openCart). */
interface GarvaNixActivityView : CategoryDetailView {
    fun openShoppingCart()

    override fun openCart() = openShoppingCart()
}
