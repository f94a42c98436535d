package es.bridavia.tienda.modules.cart

/** The cart screen's observer of the cart (CartObserver of type 0). */
typealias CartListener = CartObserver
