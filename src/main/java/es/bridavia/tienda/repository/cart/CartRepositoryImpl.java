/*
 * Cart repository backed by the session cache, local cart storage and the API endpoints. Both
 * methods return cold flows from FlowKt.flow, so their block runs only when the flow is collected
 * and runs again on each collection.
 */
package es.bridavia.tienda.repository.cart;

import session.SessionManager;
import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.cart.Cart;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CartRepositoryImpl implements CartRepository {
    public final SessionManager cache;
    public final CartStorage storage;
    public final Endpoints endpoints;

    public CartRepositoryImpl(SessionManager cache, CartStorage storage, Endpoints endpoints) {
        this.cache = cache;
        this.storage = storage;
        this.endpoints = endpoints;
    }

    @Override
    public final Flow getCart() {
        // The block object receives this repository, and none of its work starts until collection.
        CartRepositoryImpl$getCart$1 function2 = new CartRepositoryImpl$getCart$1(this, null);
        return FlowKt.flow(function2);
    }

    @Override
    public final Flow putCart(Cart cart, Integer version) {
        CartRepositoryImpl$putCart$1 function2 = new CartRepositoryImpl$putCart$1(this, cart, null);
        return FlowKt.flow(function2);
    }
}
