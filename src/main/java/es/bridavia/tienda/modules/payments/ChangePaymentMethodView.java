/*
 * View contract for the change-payment-method list; adds nothing to BaseView.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.base.BaseView;

public interface ChangePaymentMethodView extends BaseView {
}
