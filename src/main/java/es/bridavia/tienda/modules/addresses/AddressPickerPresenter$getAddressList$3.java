/*
 * Passes each loaded page of addresses, cast to PaginatedList, with its continuation to a fresh
 * AddressPickerPresenterGetAddressList3 bound to the same presenter.
 */
package es.bridavia.tienda.modules.addresses;

import app.model.PaginatedList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The loaded addresses, under the name the compiler gave it: AddressPickerPresenterGetAddressList3 shows them.
 */
public final class AddressPickerPresenter$getAddressList$3 implements Function2 {
    public final AddressPickerPresenter presenter;

    public AddressPickerPresenter$getAddressList$3(AddressPickerPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // A value that is not a PaginatedList fails here with ClassCastException before the
        // handler runs.
        return new AddressPickerPresenterGetAddressList3(presenter).invoke((PaginatedList) value, (Continuation) continuation);
    }
}
