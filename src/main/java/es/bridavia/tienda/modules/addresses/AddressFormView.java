package es.bridavia.tienda.modules.addresses;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Marker interface. The presenter and handler cast it to AddressFormFragment, so implementations
 * must extend that fragment.
 */
public interface AddressFormView extends BaseView {
}
