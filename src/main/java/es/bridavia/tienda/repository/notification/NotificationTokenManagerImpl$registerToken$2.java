package es.bridavia.tienda.repository.notification;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The catch of the push token flow, under the name the compiler gave it: registerTokenErrorHandler
 * (arity 3: collector, failure, continuation).
 */
public final class NotificationTokenManagerImpl$registerToken$2 implements Function3 {
    public final int arity;

    public NotificationTokenManagerImpl$registerToken$2(int arity, Continuation continuation) {
        this.arity = arity;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        return RegisterTokenErrorHandlerKt.registerTokenErrorHandler((kotlinx.coroutines.flow.FlowCollector) collector, (Throwable) cause, (Continuation) continuation);
    }
}
