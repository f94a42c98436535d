package es.bridavia.tienda.modules.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The end of the checkout creation, under the name the compiler gave it: CreateCheckoutHideLoading.
 */
public final class ShoppingCartPresenter$createCheckout$2 implements Function3 {
    public final ShoppingCartPresenter presenter;

    public ShoppingCartPresenter$createCheckout$2(ShoppingCartPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        presenter.loading = false;
        return new CreateCheckoutHideLoading(presenter).invoke((Continuation) continuation);
    }
}
