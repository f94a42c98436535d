/*
 * View type for the HTML payment screen; declares nothing beyond TpvView.
 */
package es.bridavia.tienda.modules.payments;

public interface TpvHtmlView extends TpvView {
}
