package product

/** The cart's adapter under the package the cart list's adapter lambda names. */
typealias CartAdapter = app.product.CartAdapter
