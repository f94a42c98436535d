package es.bridavia.tienda.modules.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The failure of the tooltip check, under the name the compiler gave it: ViewCreatedError drops it.
 */
public final class ShoppingCartPresenter$onViewCreated$2 implements Function3 {
    public final int arity;

    public ShoppingCartPresenter$onViewCreated$2(int arity, Continuation continuation) {
        this.arity = arity;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        return new ViewCreatedError().invoke((Continuation) continuation);
    }
}
