/*
 * View type for the Ceca screen; adds nothing to TpvView.
 */
package es.bridavia.tienda.modules.payments;

public interface TpvCecaView extends TpvView {
}
