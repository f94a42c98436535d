/*
 * Adapts the order session's authentication-params body to Kotlin's two-argument function type.
 * invoke forwards the collector, the held session and the continuation to
 * getPaymentMethodAuthenticationParams.
 */
package es.bridavia.tienda.repository.payments;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of RestOrderAuthenticationSession.getPaymentMethodAuthenticationParams, under the name the
 * compiler gave it.
 */
public final class RestPaymentMethodOrderAuthenticationRepositoryImpl$getPaymentMethodAuthenticationParams$1 implements Function2 {
    public final RestOrderAuthenticationSession session;


    public RestPaymentMethodOrderAuthenticationRepositoryImpl$getPaymentMethodAuthenticationParams$1(RestOrderAuthenticationSession session, Continuation continuation) {
        this.session = session;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The session sits between the two invoke arguments: collector first, then session, then
        // continuation. The casts throw ClassCastException on other types.
        return RestPaymentMethodOrderAuthenticationRepositoryImplGetPaymentMethodAuthenticationParamsKt.getPaymentMethodAuthenticationParams(
                (FlowCollector) collector, session, (Continuation) continuation);
    }
}
