/*
 * Runs a REST payment authentication session for a checkout. It stores the endpoints, session
 * manager, reporter, remote config manager and polling interval. It exposes three cold flows, for
 * parameters, state and polling cancellation, and each one's block gets this object and reads
 * those fields only when collected.
 */
package es.bridavia.tienda.repository.payments;

import app.config.RemoteConfigManager;
import es.bridavia.tienda.common.api.Endpoints;
import app.reporting.ErrorReporter2;
import session.SessionManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class RestCheckoutAuthenticationSession implements PaymentAuthenticationSession {
    public final Endpoints endpoints;
    public final SessionManager authenticationService;
    public final ErrorReporter2 authenticationConfig;
    public final RemoteConfigManager pollingSource;
    /**
     * Stored as given, with no range check, so zero or negative values reach the blocks unchanged.
     */
    public final int pollingInterval;

    public RestCheckoutAuthenticationSession(Endpoints endpoints, SessionManager authenticationService, ErrorReporter2 authenticationConfig, RemoteConfigManager pollingSource, int pollingInterval) {
        this.endpoints = endpoints;
        this.authenticationService = authenticationService;
        this.authenticationConfig = authenticationConfig;
        this.pollingSource = pollingSource;
        this.pollingInterval = pollingInterval;
    }

    @Override
    public final Flow getPaymentMethodAuthenticationParams() {
        return FlowKt.flow(new RestPaymentMethodCheckoutAuthenticationRepositoryImpl$getPaymentMethodAuthenticationParams$1(this, null));
    }

    @Override
    public final Flow cancelPolling() {
        // Collecting this flow performs the cancellation. Calling the method alone does nothing.
        return FlowKt.flow(new RestPaymentMethodCheckoutAuthenticationRepositoryImpl$cancelPolling$1(this, null));
    }

    @Override
    public final Flow getState() {
        // Each collection starts a new state block, so two collectors do not share one run.
        return FlowKt.flow(new RestPaymentMethodCheckoutAuthenticationRepositoryImpl$getState$1(this, null));
    }
}
