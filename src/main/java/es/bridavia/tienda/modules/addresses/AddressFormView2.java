/*
 * View contract for the locate-me address form; it adds nothing to AddressFormView.
 */
package es.bridavia.tienda.modules.addresses;

public interface AddressFormView2 extends AddressFormView {
}
