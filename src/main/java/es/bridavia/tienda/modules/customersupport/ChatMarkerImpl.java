/*
 * Empty ChatMarker implementation with no state or behaviour.
 */
package es.bridavia.tienda.modules.customersupport;

public final class ChatMarkerImpl implements ChatMarker {
}
