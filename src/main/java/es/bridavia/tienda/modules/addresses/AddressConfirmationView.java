package es.bridavia.tienda.modules.addresses;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Marker interface. Callers cast it to AddressConfirmationFragment, so implementations must extend
 * that fragment.
 */
public interface AddressConfirmationView extends BaseView {
    /** The checkout, with the address confirmed, goes back to who asked. */
    void finishWithCheckout(es.bridavia.tienda.model.delivery.Checkout checkout);

    /** A new address is searched. */
    void openAutocompletedAddressList();

    /** The warehouse change was acknowledged (the dialog's result): the addresses load again. */
    void refreshView();
}
