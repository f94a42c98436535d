/*
 * Edits the user as a cold flow whose block captures this repository and the given user. Nothing
 * runs until collection, and a null user is not rejected here.
 */
package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.user.User;

import kotlinx.coroutines.flow.Flow;

import network.RequestExecutor;

import app.session.model.UserSession;
import kotlinx.coroutines.flow.FlowKt;

public final class NameEditionRepositoryImpl {
    public final RequestExecutor requestExecutor;
    public final Endpoints endpoints;
    public final UserSession userSession;

    public NameEditionRepositoryImpl(UserSession userSession, RequestExecutor requestExecutor, Endpoints endpoints) {
        this.requestExecutor = requestExecutor;
        this.endpoints = endpoints;
        this.userSession = userSession;
    }

    public final Flow editUser(User user) {
        NameEditionRepositoryImpl$editUser$1 block = new NameEditionRepositoryImpl$editUser$1(this, user, null);
        return FlowKt.flow(block);
    }
}
