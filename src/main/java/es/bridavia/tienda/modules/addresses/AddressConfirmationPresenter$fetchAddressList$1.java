package es.bridavia.tienda.modules.addresses;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The end of the load of the addresses, under the name the compiler gave the block: see
 * AddressConfirmationPresenterSteps.onAddressListLoaded.
 */
public final class AddressConfirmationPresenter$fetchAddressList$1 implements Function3 {
    public final AddressConfirmationPresenter presenter;

    public AddressConfirmationPresenter$fetchAddressList$1(AddressConfirmationPresenter presenter, kotlin.coroutines.Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        AddressConfirmationPresenterStepsKt.onAddressListLoaded(presenter);
        return Unit.INSTANCE;
    }
}
