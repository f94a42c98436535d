package base

import app.cart.callbacks.HiltShoppingCartBase

/** The cart screen's base, which injects its presenter and services (HiltShoppingCartBase). */
typealias AbstractShoppingCartBase<P, V, VB> = HiltShoppingCartBase<P, V, VB>
