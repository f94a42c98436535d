package es.bridavia.tienda.repository.payments;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The transform of CheckoutPaymentMethodFlowProvider.getPaymentFlow's direct Bizum change, under the
 * name the compiler gave it: each answer of the change becomes a success (no authentication), as
 * ProfileAuthenticationCollector maps it.
 */
public final class CheckoutChangeToBizumRepositoryImpl$changeToBizum$$inlined$transform$1 implements Function2 {
    public final Flow upstream;

    public CheckoutChangeToBizumRepositoryImpl$changeToBizum$$inlined$transform$1(Flow upstream, Continuation continuation) {
        this.upstream = upstream;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return upstream.collect(new ProfileAuthenticationCollector((FlowCollector) collector), (Continuation) continuation);
    }
}
