package es.bridavia.tienda.repository.notification;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The registration of each push token, under the name the compiler gave it: registerTokenCollector
 * on the manager.
 */
public final class NotificationTokenManagerImpl$registerToken$1 implements Function2 {
    public final NotificationTokenManager manager;

    public NotificationTokenManagerImpl$registerToken$1(NotificationTokenManager manager, Continuation continuation) {
        this.manager = manager;
    }

    @Override
    public Object invoke(Object token, Object continuation) {
        return RegisterTokenCollectorKt.registerTokenCollector(manager, (String) token, (Continuation) continuation);
    }
}
