package es.bridavia.tienda.repository.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of CartRepositoryImpl.getCart's flow, under the name the compiler gave it: CartRepositoryImplFlows.kt holds it.
 */
public final class CartRepositoryImpl$getCart$1 implements Function2 {
    public final CartRepositoryImpl repository;

    public CartRepositoryImpl$getCart$1(CartRepositoryImpl repository, Continuation continuation) {
        this.repository = repository;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return CartRepositoryImplFlowsKt.emitStoredCart((FlowCollector) collector, repository, (Continuation) continuation);
    }
}
