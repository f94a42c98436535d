package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.FullBaseView;

/**
 * View contract for the payment method list, built on FullBaseView.
 */
public interface PaymentMethodListView extends FullBaseView {
    /** A payment method just added must be authenticated first (the bank's challenge). */
    void authenticate(es.bridavia.tienda.model.payment.AuthenticationContext context);
}
