/*
 * Holds a repository and the cart to save until a collector arrives, then passes both to
 * emitSavedCart. That function chooses between the device and the server and emits the saved cart
 * into that collector.
 */
package es.bridavia.tienda.repository.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of CartRepositoryImpl.putCart's flow, under the name the compiler gave it: CartRepositoryImplFlows.kt holds it.
 */
public final class CartRepositoryImpl$putCart$1 implements Function2 {
    public final CartRepositoryImpl repository;
    public final es.bridavia.tienda.model.cart.Cart cart;

    public CartRepositoryImpl$putCart$1(CartRepositoryImpl repository, es.bridavia.tienda.model.cart.Cart cart, Continuation continuation) {
        this.repository = repository;
        this.cart = cart;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The raw arguments are cast to FlowCollector and Continuation; a value of another type
        // fails here with ClassCastException.
        return CartRepositoryImplFlowsKt.emitSavedCart((FlowCollector) collector, repository, cart, (Continuation) continuation);
    }
}
