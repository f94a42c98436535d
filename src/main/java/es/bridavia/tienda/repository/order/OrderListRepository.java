package es.bridavia.tienda.repository.order;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.f0_2;

public final class OrderListRepository {
    public final Endpoints endpoints;
    public final SessionManager service;

    public OrderListRepository(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.service = sessionManager;
    }

    /**
     * The page number is passed as given, with no check for zero or negative values.
     */
    public final f0_2 getOrderList(int page) {
        return new f0_2(new OrderListRepositoryImpl$getOrderList$1(this, page, null));
    }
}
