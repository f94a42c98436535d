/*
 * An authentication parameters source that also offers a state flow and a flow for cancelling
 * polling.
 */
package es.bridavia.tienda.repository.payments;

import kotlinx.coroutines.flow.Flow;

public interface PaymentAuthenticationSession extends PaymentMethodAuthenticationParamsSource {
    Flow cancelPolling();

    Flow getState();
}
