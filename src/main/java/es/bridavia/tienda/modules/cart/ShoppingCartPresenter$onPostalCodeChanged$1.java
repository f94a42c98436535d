package es.bridavia.tienda.modules.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs once the postal code is changed, under the name the compiler gave it: PostalCodeChanged shows it.
 */
public final class ShoppingCartPresenter$onPostalCodeChanged$1 implements Function2 {
    public final ShoppingCartPresenter presenter;
    public final String postalCode;

    public ShoppingCartPresenter$onPostalCodeChanged$1(ShoppingCartPresenter presenter, String postalCode, Continuation continuation) {
        this.presenter = presenter;
        this.postalCode = postalCode;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return new PostalCodeChanged(presenter, postalCode).invoke((Continuation) continuation);
    }
}
