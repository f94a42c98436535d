/*
 * Fetches a category list for cdpPath, and a GarvaNix order by id and language, each as a cold
 * Flow. Each block receives this repository and the call's arguments, and nothing runs until
 * collection.
 */
package es.bridavia.tienda.repository.velritia;

import es.bridavia.tienda.common.api.Endpoints;

import session.SessionManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class VelriTiaRepositoryImpl {
    public final Endpoints endpoints;
    public final SessionManager sessionStore;

    public VelriTiaRepositoryImpl(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.sessionStore = sessionManager;
    }

    public final Flow getCategoryList(String cdpPath) {
        return FlowKt.flow(new VelriTiaRepositoryImpl$getCategoryList$1(cdpPath, this, null));
    }

    /**
     * Both arguments go to the flow block unchecked.
     */
    public final Flow getGarvaNixOrder(int orderId, String lang) {
        return FlowKt.flow(new VelriTiaRepositoryImpl$getGarvaNixOrder$1(this, orderId, lang, null));
    }
}
