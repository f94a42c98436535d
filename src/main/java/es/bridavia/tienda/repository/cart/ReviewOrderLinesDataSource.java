package es.bridavia.tienda.repository.cart;

import ch.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.f0_2;

/**
 * Holds the client and endpoints that the per-call blocks read through this reference.
 */
public final class ReviewOrderLinesDataSource {
    public final SessionManager apiClient;
    public final Endpoints endpoints;

    public ReviewOrderLinesDataSource(SessionManager apiClient, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.apiClient = apiClient;
    }

    /**
     * Each call builds a fresh block around this source and the id, so calls share no state.
     */
    public final f0_2 fetchCartForDraftNew(int i) {
        return new f0_2(new ReviewOrderLinesRepositoryImpl$getCartForDraftNew$1(this, i, null));
    }

    public final f0_2 fetchCartForOrder(int i) {
        return new f0_2(new ReviewOrderLinesRepositoryImpl$getCartForOrder$1(this, i, null));
    }
}
