package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.f0_2;

import network.RequestExecutor;

import session.UserSession;

public final class UserEditionRepositoryImpl {
    public final Endpoints endpoints;
    public final RequestExecutor requestExecutor;
    public final UserSession userSession;

    /**
     * Dependencies are stored without null checks, and the session is kept for the request block
     * to use.
     */
    public UserEditionRepositoryImpl(UserSession userSession, RequestExecutor requestExecutor, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.requestExecutor = requestExecutor;
        this.userSession = userSession;
    }

    public final f0_2 getUser() {
        UserEditionRepositoryImpl$getUser$1 block = new UserEditionRepositoryImpl$getUser$1(this, null);
        return new f0_2(block);
    }
}
