package es.bridavia.tienda.modules.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The start of the checkout creation, under the name the compiler gave it: CreateCheckoutShowLoading.
 */
public final class ShoppingCartPresenter$createCheckout$1 implements Function2 {
    public final ShoppingCartPresenter presenter;

    public ShoppingCartPresenter$createCheckout$1(ShoppingCartPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        presenter.loading = true;
        return new CreateCheckoutShowLoading(presenter).invoke((Continuation) continuation);
    }
}
