/*
 * Fetches the user and sends an account removal request, each as a cold flow built from this
 * repository, which holds the session, executor and endpoints without null checks. The block runs
 * on every collection, so collecting the removal flow twice runs the removal block twice.
 */
package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;

import network.RequestExecutor;

import app.session.model.UserSession;
import kotlinx.coroutines.flow.FlowKt;

public final class DeleteAccountRepositoryImpl {
    public final Endpoints endpoints;
    public final RequestExecutor requestExecutor;
    public final UserSession userSession;

    public DeleteAccountRepositoryImpl(UserSession userSession, RequestExecutor requestExecutor, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.requestExecutor = requestExecutor;
        this.userSession = userSession;
    }

    public final Flow getUser() {
        DeleteAccountRepositoryImpl$getUser$1 block = new DeleteAccountRepositoryImpl$getUser$1(this, null);
        return FlowKt.flow(block);
    }

    public final Flow postRemovalRequest() {
        DeleteAccountRepositoryImpl$postRemovalRequest$1 block = new DeleteAccountRepositoryImpl$postRemovalRequest$1(this,
                null);
        return FlowKt.flow(block);
    }
}
