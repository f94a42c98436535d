/*
 * Adapts one step of the presenter's address load to a Kotlin Function2. Each list it receives
 * goes, with the held presenter, to showAddressItems, which shows the addresses followed by the
 * add-address row.
 */
package es.bridavia.tienda.modules.addresses;

import app.model.PaginatedList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The addresses loaded, under the name the compiler gave the block: see
 * AddressConfirmationPresenterSteps.showAddressItems.
 */
public final class AddressConfirmationPresenter$fetchAddressList$2 implements Function2 {
    public final AddressConfirmationPresenter presenter;

    public AddressConfirmationPresenter$fetchAddressList$2(AddressConfirmationPresenter presenter, kotlin.coroutines.Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object addresses, Object continuation) {
        // The continuation is ignored, and a value that is not a PaginatedList fails this cast.
        AddressConfirmationPresenterStepsKt.showAddressItems(presenter, (PaginatedList) addresses);
        return Unit.INSTANCE;
    }
}
