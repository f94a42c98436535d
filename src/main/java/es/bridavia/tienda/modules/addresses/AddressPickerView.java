/*
 * View contract for the address picker; it adds nothing to BaseView.
 */
package es.bridavia.tienda.modules.addresses;

import es.bridavia.tienda.common.base.BaseView;

public interface AddressPickerView extends BaseView {
}
