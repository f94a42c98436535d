/*
 * Empty marker interface; it declares no members and adds no behaviour to a type that implements
 * it.
 */
package es.bridavia.tienda.modules.address.fragment;

public interface AddressFragmentMarker {
}
