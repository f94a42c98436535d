package es.bridavia.tienda.modules.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The start of the merge of the cart into the ongoing order, under the name the compiler gave it: AddProductsShowLoading.
 */
public final class ShoppingCartPresenter$addProductsToOngoingOrder$1 implements Function2 {
    public final ShoppingCartPresenter presenter;

    public ShoppingCartPresenter$addProductsToOngoingOrder$1(ShoppingCartPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        presenter.loading = true;
        return new AddProductsShowLoading(presenter).invoke((Continuation) continuation);
    }
}
