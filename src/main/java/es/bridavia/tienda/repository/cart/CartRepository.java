/*
 * Loads and stores the cart, with each result delivered as a Flow.
 */
package es.bridavia.tienda.repository.cart;

import es.bridavia.tienda.model.cart.Cart;

import kotlinx.coroutines.flow.Flow;

public interface CartRepository {
    Flow<Cart> getCart();
    Flow<Cart> putCart(Cart cart, Integer version);
}
