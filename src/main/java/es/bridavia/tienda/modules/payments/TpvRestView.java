/*
 * View type for the REST payment screen; declares nothing beyond TpvView.
 */
package es.bridavia.tienda.modules.payments;

public interface TpvRestView extends TpvView {
}
