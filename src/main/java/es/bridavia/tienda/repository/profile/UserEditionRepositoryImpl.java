package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;

import network.RequestExecutor;

import app.session.model.UserSession;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Fetches the user as a cold flow built from this repository, which holds the session, executor
 * and endpoints without null checks.
 */
public final class UserEditionRepositoryImpl {
    public final Endpoints endpoints;
    public final RequestExecutor requestExecutor;
    public final UserSession userSession;

    public UserEditionRepositoryImpl(UserSession userSession, RequestExecutor requestExecutor, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.requestExecutor = requestExecutor;
        this.userSession = userSession;
    }

    public final Flow getUser() {
        UserEditionRepositoryImpl$getUser$1 block = new UserEditionRepositoryImpl$getUser$1(this, null);
        return FlowKt.flow(block);
    }
}
