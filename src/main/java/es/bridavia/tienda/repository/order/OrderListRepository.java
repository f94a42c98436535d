/*
 * Fetches one page of the order list as a cold flow; the page number goes unchanged to a block
 * that uses this repository's endpoints and session when collected.
 */
package es.bridavia.tienda.repository.order;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class OrderListRepository {
    public final Endpoints endpoints;
    public final SessionManager service;

    public OrderListRepository(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.service = sessionManager;
    }

    public final Flow getOrderList(int page) {
        return FlowKt.flow(new OrderListRepositoryImpl$getOrderList$1(this, page, null));
    }
}
