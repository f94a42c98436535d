/*
 * Cart view contract for the review-lines screen, adding no members.
 */
package es.bridavia.tienda.modules.cart;

public interface ReviewOrderLinesView extends CartView {
}
