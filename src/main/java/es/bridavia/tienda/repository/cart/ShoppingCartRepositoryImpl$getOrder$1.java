package es.bridavia.tienda.repository.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingCartDataSource.getOrder's flow, under the name the compiler gave it: it emits what ShoppingCartRepositoryImplGetOrder.kt's flow emits.
 */
public final class ShoppingCartRepositoryImpl$getOrder$1 implements Function2 {
    public final ShoppingCartDataSource repository;
    public final int orderId;

    public ShoppingCartRepositoryImpl$getOrder$1(ShoppingCartDataSource repository, int orderId, Continuation continuation) {
        this.repository = repository;
        this.orderId = orderId;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return kotlinx.coroutines.flow.FlowKt.emitAll((FlowCollector) collector, ShoppingCartRepositoryImplGetOrderKt.getOrder(repository, orderId), (Continuation) continuation);
    }
}
