/*
 * Registration entry point that builds a new RegisterRepositoryImpl from the same endpoints,
 * session store and push token provider on every call, and returns that impl's Flow.
 */
package es.bridavia.tienda.repository.register;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.repository.push.entity.PushTokenProvider;

import kotlinx.coroutines.flow.Flow;

import app.session.UserSessionStore;
import kotlinx.coroutines.flow.FlowKt;

public final class RegisterRepository {
    public final Endpoints endpoints;
    public final UserSessionStore userSessionStore;
    public final PushTokenProvider pushTokenProvider;

    public RegisterRepository(Endpoints endpoints, UserSessionStore userSessionStore, PushTokenProvider pushTokenProvider) {
        this.endpoints = endpoints;
        this.userSessionStore = userSessionStore;
        this.pushTokenProvider = pushTokenProvider;
    }

    public final Flow register(String first, String second, String third, String fourth, String fifth) {
        // Each getClass() is a null check, so any null argument throws NullPointerException before
        // the impl is created.
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();
        fifth.getClass();
        // The impl receives the fifth argument before the fourth, so its parameter order differs
        // from this method's.
        return new RegisterRepositoryImpl(endpoints, userSessionStore, pushTokenProvider).register(first, second, third, fifth, fourth);
    }
}
