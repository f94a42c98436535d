/*
 * Checkout view contract with no members beyond FullBaseView.
 */
package es.bridavia.tienda.modules.checkout;

import es.bridavia.tienda.common.base.FullBaseView;

public interface CheckoutView extends FullBaseView {
}
