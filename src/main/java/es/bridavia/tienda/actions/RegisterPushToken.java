/*
 * Sends a device token to the backend from flows launched in the injected scope, so register
 * returns before any network work has finished. The flows run independently of each other, and a
 * failure in one does not stop the other from being launched.
 */
package es.bridavia.tienda.actions;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.m_2;

import session.SessionManager;
import kotlinx.coroutines.flow.FlowKt;

public final class RegisterPushToken {

    public final Endpoints endpoints;
    public final SessionManager tokenRepository;
    public final CoroutineScope scope;

    public RegisterPushToken(Endpoints endpoints, SessionManager tokenRepository, CoroutineScope scope) {
        this.endpoints = endpoints;
        this.tokenRepository = tokenRepository;
        this.scope = scope;
    }

    public final void register(String token) {
        /*
          The chat token is always registered; the push token only
          when the session reports a logged in user.
         */

        FlowKt.launchIn(new m_2(
                FlowKt.flow(new RegisterPushToken$registerChatToken$1(this, token, null)),
                new RegisterPushToken$invoke$1(3, null)
        ), scope);

        // The login state is read once, when register is called; a user who logs in later gets no
        // push registration unless register is called again.
        if (tokenRepository.isLoggedIn()) {
            FlowKt.launchIn(new m_2(
                    FlowKt.flow(new RegisterPushToken$registerToken$1(this, token, null)),
                    new RegisterPushToken$invoke$2(3, null)
            ), scope);
        }
    }
}
