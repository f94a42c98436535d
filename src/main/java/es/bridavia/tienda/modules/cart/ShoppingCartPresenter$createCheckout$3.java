package es.bridavia.tienda.modules.cart;

import app.checkout.responses.CartEvent;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The result of the checkout creation, under the name the compiler gave it: CheckoutEventHandler handles it.
 */
public final class ShoppingCartPresenter$createCheckout$3 implements Function2 {
    public final ShoppingCartPresenter presenter;

    public ShoppingCartPresenter$createCheckout$3(ShoppingCartPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return new CheckoutEventHandler(presenter).invoke((CartEvent) value, (Continuation) continuation);
    }
}
