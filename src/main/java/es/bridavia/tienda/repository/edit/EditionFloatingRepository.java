/*
 * Wraps order-edit calls in cold Flows: cancelling an order, deleting its draft and sending cart
 * changes for it. Each flow is built by FlowKt.flow around a block object that gets this
 * repository and the arguments. Besides the session manager and endpoints, the repository keeps a
 * Json instance. Nothing runs until a flow is collected.
 */
package es.bridavia.tienda.repository.edit;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.cart.Cart;

import kotlinx.serialization.json.Json;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class EditionFloatingRepository {
    public final SessionManager client;
    public final Endpoints endpoints;
    public final Json localStore;

    public EditionFloatingRepository(SessionManager client, Endpoints endpoints, Json localStore) {
        this.client = client;
        this.endpoints = endpoints;
        this.localStore = localStore;
    }

    public final Flow cancelOrder(int orderId) {
        return FlowKt.flow(new EditionFloatingRepositoryImpl$cancelOrder$1(this, orderId, null));
    }

    public final Flow deleteDraftForOrder(int orderId) {
        return FlowKt.flow(new EditionFloatingRepositoryImpl$deleteDraftForOrder$1(this, orderId, null));
    }

    public final Flow updateCartForOrderWithSizeLimit(int orderId, Cart cart) {
        // Both cart methods pass the cart first, then this repository, then the order id.
        return FlowKt.flow(new EditionFloatingRepositoryImpl$updateCartForOrderWithSizeLimit$1(cart, this, orderId, null));
    }

    public final Flow updateOrderLines(int orderId, Cart cart) {
        return FlowKt.flow(new EditionFloatingRepositoryImpl$updateOrderLines$1(cart, this, orderId, null));
    }
}
