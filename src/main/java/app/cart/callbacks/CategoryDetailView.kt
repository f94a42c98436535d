package app.cart.callbacks

/** A screen that hosts the cart banner: it opens the cart when the banner is tapped. */
interface CategoryDetailView {
    fun openCart()

    /** The banner's tap, as the banner fragment reports it. */
    fun showShoppingCart() = openCart()

    /** The banner's tap, as the banner's click handler reports it. */
    fun onBannerClick() = openCart()
}
