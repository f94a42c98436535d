/*
 * Contract for payment-method data with three operations, each returning a raw Flow of untyped
 * values.
 */
package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.model.delivery.Checkout;

import kotlinx.coroutines.flow.Flow;

public interface AddPaymentMethodRepository {
    Flow getPaymentTokenAuthnProvider(Checkout checkout);

    Flow getPaymentMethodList();

    Flow getPaymentMethodProvider();
}
