/*
 * Adapts the checkout session's state-flow body to Kotlin's two-argument function type, passing
 * each call's collector and continuation on with the held session.
 */
package es.bridavia.tienda.repository.payments;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of RestCheckoutAuthenticationSession.getState, under the name the compiler gave it:
 * CheckoutStateFlow.
 */
public final class RestPaymentMethodCheckoutAuthenticationRepositoryImpl$getState$1 implements Function2 {
    public final RestCheckoutAuthenticationSession session;


    public RestPaymentMethodCheckoutAuthenticationRepositoryImpl$getState$1(RestCheckoutAuthenticationSession session, Continuation continuation) {
        this.session = session;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // Builds a new CheckoutStateFlow on every call. The casts throw ClassCastException unless
        // the arguments are a FlowCollector and a Continuation.
        return new CheckoutStateFlow(session).invoke((FlowCollector) collector, (Continuation) continuation);
    }
}
