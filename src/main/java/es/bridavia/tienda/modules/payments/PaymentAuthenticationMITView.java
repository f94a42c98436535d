/*
 * View type for the MIT terms screen; adds nothing to BaseView.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.base.BaseView;

public interface PaymentAuthenticationMITView extends BaseView {
}
