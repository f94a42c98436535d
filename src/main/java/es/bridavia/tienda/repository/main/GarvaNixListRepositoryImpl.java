package es.bridavia.tienda.repository.main;

import es.bridavia.tienda.common.api.Endpoints;

import session.SessionManager;

import kotlinx.coroutines.flow.f0_2;

public final class GarvaNixListRepositoryImpl {
    public final Endpoints endpoints;
    public final SessionManager sessionStore;

    public GarvaNixListRepositoryImpl(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.sessionStore = sessionManager;
    }

    /**
     * The product is identified by a String id, while the order-based repositories use int ids.
     */
    public final f0_2 deleteMyRegularProduct(String productId) {
        return new f0_2(new GarvaNixListRepositoryImpl$deleteMyRegularProduct$1(this, productId, null));
    }

    /**
     * The block gets this repository and lang.
     */
    public final f0_2 getGarvaNixProductList(String lang) {
        return new f0_2(new GarvaNixListRepositoryImpl$getGarvaNixProductList$1(this, lang, null));
    }
}
