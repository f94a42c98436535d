/*
 * Edits the account email as a cold flow whose block captures this repository, the new email and
 * the password. Nothing runs until collection, and none of the arguments is null-checked here.
 */
package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;

import network.RequestExecutor;

import app.session.model.UserSession;
import kotlinx.coroutines.flow.FlowKt;

public final class EmailEditionRepositoryImpl {
    public final RequestExecutor requestExecutor;
    public final Endpoints endpoints;
    public final UserSession userSession;

    public EmailEditionRepositoryImpl(UserSession userSession, RequestExecutor requestExecutor, Endpoints endpoints) {
        this.requestExecutor = requestExecutor;
        this.endpoints = endpoints;
        this.userSession = userSession;
    }

    public final Flow editEmail(String email, String password) {
        EmailEditionRepositoryImpl$editEmail$1 block = new EmailEditionRepositoryImpl$editEmail$1(this, email, password, null);
        return FlowKt.flow(block);
    }
}
