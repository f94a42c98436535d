package es.bridavia.tienda.repository.payments;

import kotlinx.coroutines.flow.Flow;

/**
 * Shared source of authentication parameters for orders, checkouts, providers and REST sessions.
 */
public interface PaymentMethodAuthenticationParamsSource {
    Flow getPaymentMethodAuthenticationParams();

    /** The parameters' flow, under the name the TPV presenters load them by. */
    default Flow loadParams() {
        return getPaymentMethodAuthenticationParams();
    }
}
