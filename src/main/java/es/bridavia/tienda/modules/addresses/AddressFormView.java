package es.bridavia.tienda.modules.addresses;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Marker interface. The presenter and handler cast it to AddressFormFragment, so implementations
 * must extend that fragment.
 */
public interface AddressFormView extends BaseView {
    /** An alert over the form whose buttons go to callback (the missing number/door alerts). */
    void showAlertDialog(int title, int message, h4.d_2 callback);
}
