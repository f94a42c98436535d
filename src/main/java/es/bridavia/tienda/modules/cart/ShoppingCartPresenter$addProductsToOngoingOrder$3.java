package es.bridavia.tienda.modules.cart;

import es.bridavia.tienda.model.cart.Cart;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The merged cart of the ongoing order, under the name the compiler gave it: AddProductsMerge handles it.
 */
public final class ShoppingCartPresenter$addProductsToOngoingOrder$3 implements Function2 {
    public final ShoppingCartPresenter presenter;

    public ShoppingCartPresenter$addProductsToOngoingOrder$3(ShoppingCartPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return new AddProductsMerge(presenter).invoke((Cart) value, (Continuation) continuation);
    }
}
