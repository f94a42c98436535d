package es.bridavia.tienda.repository.payments;

import kotlinx.coroutines.flow.f0_2;

/**
 * Parameter source that also offers cancellable polling and a state flow.
 */
public interface PaymentAuthenticationSession extends PaymentMethodAuthenticationParamsSource {
    f0_2 cancelPolling();

    f0_2 getState();
}
