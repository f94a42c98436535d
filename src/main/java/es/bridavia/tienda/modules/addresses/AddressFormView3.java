/*
 * Marker interface: an AddressFormView subtype that declares no members of its own.
 */
package es.bridavia.tienda.modules.addresses;

public interface AddressFormView3 extends AddressFormView {
}
