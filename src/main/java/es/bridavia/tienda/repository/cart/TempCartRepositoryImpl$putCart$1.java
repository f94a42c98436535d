/*
 * Keeps an optional order id, a cart and the repository until a collector arrives. It then builds
 * putCart's flow for them and relays each emission to the collector through emitAll.
 */
package es.bridavia.tienda.repository.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of TempCartRepositoryImpl.putCart's flow, under the name the compiler gave it: it emits what TempCartRepositoryImplPutCart.kt's flow emits.
 */
public final class TempCartRepositoryImpl$putCart$1 implements Function2 {
    /**
     * A boxed Integer, so it may be null; it is passed to putCart unchanged, and what a null id
     * means is decided there.
     */
    public final Integer orderId;
    public final es.bridavia.tienda.model.cart.Cart cart;
    public final TempCartRepositoryImpl repository;

    public TempCartRepositoryImpl$putCart$1(Integer orderId, es.bridavia.tienda.model.cart.Cart cart, TempCartRepositoryImpl repository, Continuation continuation) {
        this.orderId = orderId;
        this.cart = cart;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The repository goes first here, then the order id and the cart, unlike the constructor's
        // order.
        return kotlinx.coroutines.flow.FlowKt.emitAll((FlowCollector) collector, TempCartRepositoryImplPutCartKt.putCart(repository, orderId, cart), (Continuation) continuation);
    }
}
