package es.bridavia.tienda.manager.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The upload that CartObserver launches after a change of the cart, under the name the compiler
 * gave it: PutCartJob.kt holds its body.
 */
public final class CartManagerImpl$putCartJob$1 implements Function2 {
    public final CartManagerImpl manager;

    public CartManagerImpl$putCartJob$1(CartManagerImpl manager, Continuation continuation) {
        this.manager = manager;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return PutCartJobKt.runPutCartJob((CoroutineScope) scope, manager, (Continuation) continuation);
    }
}
