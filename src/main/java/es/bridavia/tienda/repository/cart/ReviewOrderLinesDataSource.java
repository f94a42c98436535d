/*
 * Builds cold flows that fetch a cart's order lines, either for a new draft or for an existing
 * order id. Each flow body receives this source, with its session manager and endpoints, plus the
 * id, and runs once per collection.
 */
package es.bridavia.tienda.repository.cart;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ReviewOrderLinesDataSource {
    public final SessionManager apiClient;
    public final Endpoints endpoints;

    public ReviewOrderLinesDataSource(SessionManager apiClient, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.apiClient = apiClient;
    }

    public final Flow fetchCartForDraftNew(int i) {
        return FlowKt.flow(new ReviewOrderLinesRepositoryImpl$getCartForDraftNew$1(this, i, null));
    }

    public final Flow fetchCartForOrder(int i) {
        return FlowKt.flow(new ReviewOrderLinesRepositoryImpl$getCartForOrder$1(this, i, null));
    }
}
