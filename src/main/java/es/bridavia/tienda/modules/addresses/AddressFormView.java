package es.bridavia.tienda.modules.addresses;

import com.afollestad.materialdialogs.MaterialDialog;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Marker interface. The presenter and handler cast it to AddressFormFragment, so implementations
 * must extend that fragment.
 */
public interface AddressFormView extends BaseView {
    /** An alert over the form whose buttons go to callback (the missing number/door alerts). */
    void showAlertDialog(int title, int message, MaterialDialog.SingleButtonCallback callback);
}
