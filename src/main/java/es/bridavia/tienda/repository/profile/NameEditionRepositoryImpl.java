package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.user.User;

import kotlinx.coroutines.flow.f0_2;

import network.RequestExecutor;

import session.UserSession;

public final class NameEditionRepositoryImpl {
    public final RequestExecutor requestExecutor;
    public final Endpoints endpoints;
    public final UserSession userSession;

    public NameEditionRepositoryImpl(UserSession userSession, RequestExecutor requestExecutor, Endpoints endpoints) {
        this.requestExecutor = requestExecutor;
        this.endpoints = endpoints;
        this.userSession = userSession;
    }

    /**
     * user is not null-checked, so a null User is passed to the block unchanged.
     */
    public final f0_2 editUser(User user) {
        NameEditionRepositoryImpl$editUser$1 block = new NameEditionRepositoryImpl$editUser$1(this, user, null);
        return new f0_2(block);
    }
}
