package es.bridavia.tienda.manager.cart

/** CartManager.CartResultException under its compiled name, as the presenters import it. */
typealias `CartManager$CartResultException` = CartManager.CartResultException
