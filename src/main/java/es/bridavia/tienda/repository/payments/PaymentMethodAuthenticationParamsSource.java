package es.bridavia.tienda.repository.payments;

import kotlinx.coroutines.flow.f_2;

/**
 * Shared source of authentication parameters for orders, checkouts, providers and REST sessions.
 */
public interface PaymentMethodAuthenticationParamsSource {
    f_2 getPaymentMethodAuthenticationParams();
}
