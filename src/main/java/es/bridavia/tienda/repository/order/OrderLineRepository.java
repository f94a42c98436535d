/*
 * Loads order lines for an order serial and the cart for an order id, each as a cold flow. Each
 * block reads the endpoints and session through this repository when collected.
 */
package es.bridavia.tienda.repository.order;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class OrderLineRepository {
    public final Endpoints endpoints;
    public final SessionManager service;

    public OrderLineRepository(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.service = sessionManager;
    }

    public final Flow getPreparedOrderLineList(int orderSerial) {
        return FlowKt.flow(new OrderLineRepositoryImpl$getPreparedOrderLineList$1(this, orderSerial, null));
    }

    /**
     * Return types are raw here, unlike the typed counterparts in OrderDetailRepository, so Java
     * callers receive untyped values.
     */
    public final Flow getCartForOrder(int orderId) {
        return FlowKt.flow(new OrderLineRepositoryImpl$getCartForOrder$1(this, orderId, null));
    }

    public final Flow getOrderLineListToRepeatOrder(int serial) {
        return FlowKt.flow(new OrderLineRepositoryImpl$getOrderLineListToRepeatOrder$1(this, serial, null));
    }
}
