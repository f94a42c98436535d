/*
 * Keeps a cart and its data source until a collector arrives. It then builds the size-limited
 * checkout flow for that cart and relays each of its elements to the collector through emitAll, so
 * the outer flow ends when the inner one does.
 */
package es.bridavia.tienda.repository.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingCartDataSource.createCheckoutWithSizeLimit's flow, under the name the compiler gave it: it emits what ShoppingCartRepositoryImplCreateCheckoutWithSizeLimit.kt's flow emits.
 */
public final class ShoppingCartRepositoryImpl$createCheckoutWithSizeLimit$1 implements Function2 {
    public final es.bridavia.tienda.model.cart.Cart cart;
    public final ShoppingCartDataSource repository;

    public ShoppingCartRepositoryImpl$createCheckoutWithSizeLimit$1(es.bridavia.tienda.model.cart.Cart cart, ShoppingCartDataSource repository, Continuation continuation) {
        this.cart = cart;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // emitAll suspends until the inner flow completes, and an exception from the inner flow
        // reaches whoever collects the outer one.
        return kotlinx.coroutines.flow.FlowKt.emitAll((FlowCollector) collector, ShoppingCartRepositoryImplCreateCheckoutWithSizeLimitKt.createCheckoutWithSizeLimit(repository, cart), (Continuation) continuation);
    }
}
