package es.bridavia.tienda.repository.cart

import es.bridavia.tienda.model.cart.Cart

/** What POST carts/ answers when a cart is validated: the cart as the server sees it. */
typealias CartState = Cart
