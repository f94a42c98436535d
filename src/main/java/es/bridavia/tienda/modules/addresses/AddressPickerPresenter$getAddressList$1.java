package es.bridavia.tienda.modules.addresses;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The start of the address list load, under the name the compiler gave it: AddressPickerPresenterGetAddressList1.
 */
public final class AddressPickerPresenter$getAddressList$1 implements Function2 {
    public final AddressPickerPresenter presenter;

    public AddressPickerPresenter$getAddressList$1(AddressPickerPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return new AddressPickerPresenterGetAddressList1(presenter).invoke((kotlinx.coroutines.flow.FlowCollector) collector, (Continuation) continuation);
    }
}
