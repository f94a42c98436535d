/*
 * Registers the push token by chaining the provider's token flow through an error-handling wrapper
 * with a registration block, wrapping that again, and launching collection in the injected scope.
 */
package es.bridavia.tienda.repository.notification;

import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.push.entity.PushTokenProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.m_2;

public final class NotificationTokenManager {
    public final CoroutineScope scope;
    public final PushTokenProvider pushTokens;
    public final NotificationTokenRegistrar tokenManager;

    public NotificationTokenManager(PushTokenProvider pushTokenProvider, NotificationTokenRegistrar tokenManager, CoroutineScope scope) {
        this.pushTokens = pushTokenProvider;
        this.tokenManager = tokenManager;
        this.scope = scope;
    }

    public final void registerToken() {
        m_2 tokenFlow = new m_2(new ErrorHandlingFlow(this.pushTokens.getPushToken(), new NotificationTokenManagerImpl$registerToken$1(this, null), 6), new NotificationTokenManagerImpl$registerToken$2(3, null));
        // The Job from launchIn is not kept, so this collection can only be cancelled through the
        // scope, and every call to registerToken starts another one.
        FlowKt.launchIn(tokenFlow, this.scope);
    }
}
