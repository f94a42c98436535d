package es.bridavia.tienda.modules.addresses;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Marker view for address search. It adds no members to BaseView.
 */
public interface AutocompletedAddressListView extends BaseView {
}
