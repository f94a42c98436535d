package es.bridavia.tienda.modules.addresses;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The end of the address list load, under the name the compiler gave it: AddressPickerPresenterGetAddressList2.
 */
public final class AddressPickerPresenter$getAddressList$2 implements Function3 {
    public final AddressPickerPresenter presenter;

    public AddressPickerPresenter$getAddressList$2(AddressPickerPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        return new AddressPickerPresenterGetAddressList2(presenter).invoke((kotlinx.coroutines.flow.FlowCollector) collector, (Throwable) cause, (Continuation) continuation);
    }
}
