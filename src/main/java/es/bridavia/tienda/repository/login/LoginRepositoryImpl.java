/*
 * Provides login and password recovery as cold Flows whose blocks receive this repository. Through
 * it they can reach endpoints, the session manager and the push token provider, and each block
 * runs only when its flow is collected.
 */
package es.bridavia.tienda.repository.login;

import es.bridavia.tienda.common.api.Endpoints;

import session.SessionManager;

import es.bridavia.tienda.repository.push.entity.PushTokenProvider;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class LoginRepositoryImpl {
    public final Endpoints endpoints;
    public final PushTokenProvider pushSubscription;
    public final SessionManager sessionStore;

    public LoginRepositoryImpl(Endpoints endpoints, SessionManager sessionManager, PushTokenProvider pushTokenProvider) {
        this.endpoints = endpoints;
        this.sessionStore = sessionManager;
        this.pushSubscription = pushTokenProvider;
    }

    /**
     * All four strings go to the flow block as given; no argument is checked before collection.
     */
    public final Flow login(String email, String password, String name, String surname) {
        return FlowKt.flow(new LoginRepositoryImpl$login$1(email, password, name, surname, this, null));
    }

    public final Flow recoverPassword(String email) {
        return FlowKt.flow(new LoginRepositoryImpl$recoverPassword$1(this, email, null));
    }
}
