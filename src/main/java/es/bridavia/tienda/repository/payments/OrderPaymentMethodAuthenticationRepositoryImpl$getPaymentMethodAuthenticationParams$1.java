package es.bridavia.tienda.repository.payments;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of OrderPaymentMethodAuthenticationParams.getPaymentMethodAuthenticationParams, under the
 * name the compiler gave it: the request its Kotlin flow makes, emitted into this collector.
 */
public final class OrderPaymentMethodAuthenticationRepositoryImpl$getPaymentMethodAuthenticationParams$1 implements Function2 {
    public final OrderPaymentMethodAuthenticationParams params;


    public OrderPaymentMethodAuthenticationRepositoryImpl$getPaymentMethodAuthenticationParams$1(OrderPaymentMethodAuthenticationParams params, Continuation continuation) {
        this.params = params;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return OrderPaymentMethodAuthenticationRepositoryImplGetPaymentMethodAuthenticationParams1Kt.getPaymentMethodAuthenticationParams(params)
                .collect((FlowCollector) collector, (Continuation) continuation);
    }
}
