/*
 * Declares an empty public interface with no methods or constants.
 */
package es.bridavia.tienda.modules.address.fragment;

public interface AddressFragmentMarkerD {
}
