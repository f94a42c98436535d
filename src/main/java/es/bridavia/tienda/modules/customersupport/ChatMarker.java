/*
 * Marker interface with no members or behaviour.
 */
package es.bridavia.tienda.modules.customersupport;

public interface ChatMarker {
}
