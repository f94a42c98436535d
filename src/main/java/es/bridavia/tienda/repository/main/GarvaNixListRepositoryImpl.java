/*
 * Wraps two product-list operations in cold Flows: deleting one regular product by id, and
 * fetching the list for a language. Their blocks receive this repository with its endpoints and
 * session manager, and neither call does any work until its flow is collected.
 */
package es.bridavia.tienda.repository.main;

import es.bridavia.tienda.common.api.Endpoints;

import session.SessionManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class GarvaNixListRepositoryImpl {
    public final Endpoints endpoints;
    public final SessionManager sessionStore;

    public GarvaNixListRepositoryImpl(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.sessionStore = sessionManager;
    }

    public final Flow deleteMyRegularProduct(String productId) {
        return FlowKt.flow(new GarvaNixListRepositoryImpl$deleteMyRegularProduct$1(this, productId, null));
    }

    public final Flow getGarvaNixProductList(String lang) {
        return FlowKt.flow(new GarvaNixListRepositoryImpl$getGarvaNixProductList$1(this, lang, null));
    }
}
