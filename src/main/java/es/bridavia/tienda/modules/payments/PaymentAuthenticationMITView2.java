/*
 * View type for the second MIT terms screen; adds nothing to BaseView.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.base.BaseView;

public interface PaymentAuthenticationMITView2 extends BaseView {
}
