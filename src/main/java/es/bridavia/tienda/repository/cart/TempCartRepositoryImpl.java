/*
 * Cart repository that uses only the session cache and the API endpoints, with no local storage.
 * Both methods return cold flows that run their block object only when collected. getCart's block
 * gets no reference to this repository, while putCart's block receives the version, the cart and
 * this repository.
 */
package es.bridavia.tienda.repository.cart;

import session.SessionManager;
import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.cart.Cart;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class TempCartRepositoryImpl implements CartRepository {
    public final SessionManager localCache;
    public final Endpoints endpoints;

    public TempCartRepositoryImpl(SessionManager localCache, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.localCache = localCache;
    }

    @Override
    public final Flow getCart() {
        TempCartRepositoryImpl$getCart$1 function2 = new TempCartRepositoryImpl$getCart$1(2, null);
        return FlowKt.flow(function2);
    }

    @Override
    public final Flow putCart(Cart cart, Integer version) {
        TempCartRepositoryImpl$putCart$1 function2 = new TempCartRepositoryImpl$putCart$1(version, cart, this, null);
        return FlowKt.flow(function2);
    }
}
