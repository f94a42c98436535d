package es.bridavia.tienda.modules.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Whether to show the cart-to-list tooltip, under the name the compiler gave it: ViewCreatedFlag handles it.
 */
public final class ShoppingCartPresenter$onViewCreated$1 implements Function2 {
    public final ShoppingCartPresenter presenter;

    public ShoppingCartPresenter$onViewCreated$1(ShoppingCartPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return new ViewCreatedFlag(presenter).invoke((Boolean) value, (Continuation) continuation);
    }
}
