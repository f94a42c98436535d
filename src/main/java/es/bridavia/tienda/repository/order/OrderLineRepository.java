package es.bridavia.tienda.repository.order;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.f0_2;

/**
 * getCartForOrder and getOrderLineListToRepeatOrder are also declared in OrderDetailRepository,
 * and each class builds its own block.
 */
public final class OrderLineRepository {
    public final Endpoints endpoints;
    public final SessionManager service;

    public OrderLineRepository(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.service = sessionManager;
    }

    public final f0_2 getPreparedOrderLineList(int orderSerial) {
        return new f0_2(new OrderLineRepositoryImpl$getPreparedOrderLineList$1(this, orderSerial, null));
    }

    public final f0_2 getCartForOrder(int orderId) {
        return new f0_2(new OrderLineRepositoryImpl$getCartForOrder$1(this, orderId, null));
    }

    /**
     * This parameter is named serial, while the matching method in OrderDetailRepository calls it
     * id.
     */
    public final f0_2 getOrderLineListToRepeatOrder(int serial) {
        return new f0_2(new OrderLineRepositoryImpl$getOrderLineListToRepeatOrder$1(this, serial, null));
    }
}
