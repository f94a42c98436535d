package es.bridavia.tienda.modules.addresses;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Marker interface. Callers cast it to AddressConfirmationFragment, so implementations must extend
 * that fragment.
 */
public interface AddressConfirmationView extends BaseView {
}
