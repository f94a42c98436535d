/*
 * Keeps a cart, its data source and an order id until a collector arrives. It then builds the flow
 * that validates merging that cart into the order and relays all of its emissions to the collector
 * through emitAll.
 */
package es.bridavia.tienda.repository.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingCartDataSource.validateMergeCartToOrder's flow, under the name the compiler gave it: it emits what ShoppingCartRepositoryImplValidateMergeCartToOrder.kt's flow emits.
 */
public final class ShoppingCartRepositoryImpl$validateMergeCartToOrder$1 implements Function2 {
    public final es.bridavia.tienda.model.cart.Cart cart;
    public final ShoppingCartDataSource repository;
    public final int orderId;

    public ShoppingCartRepositoryImpl$validateMergeCartToOrder$1(es.bridavia.tienda.model.cart.Cart cart, ShoppingCartDataSource repository, int orderId, Continuation continuation) {
        this.cart = cart;
        this.repository = repository;
        this.orderId = orderId;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The argument order differs from the constructor's: the data source comes first, then the
        // cart, then the order id.
        return kotlinx.coroutines.flow.FlowKt.emitAll((FlowCollector) collector, ShoppingCartRepositoryImplValidateMergeCartToOrderKt.validateMergeCartToOrder(repository, cart, orderId), (Continuation) continuation);
    }
}
