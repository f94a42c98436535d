package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Marker view type with no members beyond BaseView.
 */
public interface PaymentAuthenticationEvent extends BaseView {
}
