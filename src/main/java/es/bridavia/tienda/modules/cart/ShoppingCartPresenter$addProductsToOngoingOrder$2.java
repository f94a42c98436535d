package es.bridavia.tienda.modules.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The end of the merge of the cart into the ongoing order, under the name the compiler gave it: AddProductsHideLoading.
 */
public final class ShoppingCartPresenter$addProductsToOngoingOrder$2 implements Function3 {
    public final ShoppingCartPresenter presenter;

    public ShoppingCartPresenter$addProductsToOngoingOrder$2(ShoppingCartPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        presenter.loading = false;
        return new AddProductsHideLoading(presenter).invoke((Continuation) continuation);
    }
}
