/*
 * Kotlin Function0 callback for an AddressActionsBottomSheet on the address list. When invoked, it
 * passes the stored Address to the AddressListFragment's presenter. Mode 0 calls
 * onSetDefaultAddressClicked and any other mode calls onRemoveAddressActionClicked. It then
 * dismisses the sheet and returns Unit.
 */
package es.bridavia.tienda.modules.address.fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.modules.addresses.AddressListPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressSheetActionCallback implements Function0 {
    public final int mode;
    public final AddressListFragment fragment;
    public final Address address;
    public final AddressActionsBottomSheet addressSheet;

    public AddressSheetActionCallback(AddressListFragment addressListFragment, Address address, AddressActionsBottomSheet addressActionsBottomSheet, int mode) {
        this.mode = mode;
        this.fragment = addressListFragment;
        this.address = address;
        this.addressSheet = addressActionsBottomSheet;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        // Unit is the return value because Function0 must yield an Object even when there is no
        // result.
        Unit unit = Unit.INSTANCE;
        BottomSheetDialogFragment bottomSheetDialogFragment = this.addressSheet;
        Address address = this.address;
        BaseMvpFragment addressListFragment = this.fragment;
        switch (mode) {
            case 0:
                ((AddressListPresenter) addressListFragment.getPresenter()).onSetDefaultAddressClicked(address);
                // The dismissal comes after the presenter call, so if that call throws, the sheet
                // stays open.
                bottomSheetDialogFragment.dismiss();
                return unit;
            default:
                ((AddressListPresenter) addressListFragment.getPresenter()).onRemoveAddressActionClicked(address);
                bottomSheetDialogFragment.dismiss();
                return unit;
        }
    }
}
