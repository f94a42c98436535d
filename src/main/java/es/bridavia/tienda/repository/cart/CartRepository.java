package es.bridavia.tienda.repository.cart;

import es.bridavia.tienda.model.cart.Cart;

import kotlinx.coroutines.flow.f0_2;

/**
 * Implemented with local storage by CartRepositoryImpl and without it by TempCartRepositoryImpl.
 */
public interface CartRepository {
    f0_2 getCart();
    f0_2 putCart(Cart cart, Integer version);
}
