package es.bridavia.tienda.modules.cart

/** The cart screen as its callbacks name it. */
typealias ShoppingCartView = CartView2
