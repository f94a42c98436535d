package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Marker view type with no members beyond BaseView.
 */
public interface PaymentAuthenticationEvent extends BaseView {
    /** Opens the payment method picker for the context (the incidence detail's "change" path). */
    void navigateToPaymentMethodPicker(es.bridavia.tienda.model.payment.PaymentMethodContext paymentMethodContext);
}
