package es.bridavia.tienda.repository.cart

import es.bridavia.tienda.model.cart.Cart

/** What validating the merge of the cart into an ongoing order answers: the merged cart. */
typealias MergeableCart = Cart
