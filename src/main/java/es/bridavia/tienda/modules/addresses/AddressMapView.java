package es.bridavia.tienda.modules.addresses;

/**
 * The address map's view (AddressMapFragment): the save's error step shows the no-service dialog
 * over it.
 */
public interface AddressMapView extends AddressPickerView {
}
