/*
 * Holds a repository and an order id; invoking it with a collector re-emits every value of the
 * getPaymentTiming flow built for that pair, suspending until the flow ends.
 */
package es.bridavia.tienda.repository.order;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of OrderCompletedRepository.getPaymentTiming's flow, under the name the compiler gave it: it emits what OrderCompletedRepositoryGetPaymentTiming.kt's flow emits.
 */
public final class OrderCompletedRepositoryImpl$getPaymentTiming$1 implements Function2 {
    public final OrderCompletedRepository repository;
    public final int orderId;

    public OrderCompletedRepositoryImpl$getPaymentTiming$1(OrderCompletedRepository repository, int orderId, Continuation continuation) {
        this.repository = repository;
        this.orderId = orderId;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The flow is rebuilt on every invocation, so each collection starts upstream afresh;
        // upstream exceptions propagate out of emitAll.
        return kotlinx.coroutines.flow.FlowKt.emitAll((FlowCollector) collector, OrderCompletedRepositoryGetPaymentTimingKt.getPaymentTiming(repository, orderId), (Continuation) continuation);
    }
}
