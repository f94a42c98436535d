/*
 * Supplies checkout payment-method authentication parameters as a cold flow. The constructor only
 * stores the endpoints, session manager, retry count and provider name; the flow block gets this
 * object and reads them.
 */
package es.bridavia.tienda.repository.payments;

import es.bridavia.tienda.common.api.Endpoints;
import session.SessionManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CheckoutPaymentMethodAuthenticationParams implements PaymentMethodAuthenticationParamsSource {
    public final Endpoints endpoints;
    public final SessionManager authenticationDataSource;
    public final int retryCount;
    public final String providerName;

    public CheckoutPaymentMethodAuthenticationParams(Endpoints endpoints, SessionManager authenticationDataSource, int retryCount, String providerName) {
        this.endpoints = endpoints;
        this.authenticationDataSource = authenticationDataSource;
        this.retryCount = retryCount;
        this.providerName = providerName;
    }

    @Override
    public final Flow getPaymentMethodAuthenticationParams() {
        // Nothing runs when this is called; every collection starts the block again, so collecting
        // twice repeats the whole fetch.
        return FlowKt.flow(new CheckoutPaymentMethodAuthenticationRepositoryImpl$getPaymentMethodAuthenticationParams$1(this, null));
    }
}
