package es.bridavia.tienda.modules.cart;

import es.bridavia.tienda.model.profile.Address;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The address made the default, under the name the compiler gave it: AddressSelected shows it.
 */
public final class ShoppingCartPresenter$onAddressClicked$1 implements Function2 {
    public final ShoppingCartPresenter presenter;

    public ShoppingCartPresenter$onAddressClicked$1(ShoppingCartPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return new AddressSelected(presenter).invoke((Address) value, (Continuation) continuation);
    }
}
