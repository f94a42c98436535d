/*
 * Serves two lookups for a completed order by id, each returned as a cold flow. Each flow's block
 * gets this repository and the id, so the endpoints and session fields are read only when a
 * collector subscribes.
 */
package es.bridavia.tienda.repository.order;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class OrderCompletedRepository {
    public final Endpoints endpoints;
    public final SessionManager service;

    public OrderCompletedRepository(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.service = sessionManager;
    }

    public final Flow getPaymentTiming(int id) {
        return FlowKt.flow(new OrderCompletedRepositoryImpl$getPaymentTiming$1(this, id, null));
    }

    public final Flow getOrderEarlierCutoff(int id) {
        return FlowKt.flow(new OrderCompletedRepositoryImpl$getOrderEarlierCutoff$1(this, id, null));
    }
}
