/*
 * View contract for the payment screen; declares nothing beyond BaseView.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.base.BaseView;

public interface PaymentView extends BaseView {
}
