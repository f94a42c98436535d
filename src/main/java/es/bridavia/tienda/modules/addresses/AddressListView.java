/*
 * View contract for the address list screen; it adds nothing to BaseView.
 */
package es.bridavia.tienda.modules.addresses;

import es.bridavia.tienda.common.base.BaseView;

public interface AddressListView extends BaseView {
}
