/*
 * Runs a REST payment authentication session for an order. It keeps the same fields as the
 * checkout session, plus a JSON instance. Its three cold flows, for parameters, state and polling
 * cancellation, each pass this object to an order-specific block that runs only when the flow is
 * collected.
 */
package es.bridavia.tienda.repository.payments;

import app.config.RemoteConfigManager;
import es.bridavia.tienda.common.api.Endpoints;
import kotlinx.serialization.json.Json;
import app.reporting.ErrorReporter2;
import session.SessionManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class RestOrderAuthenticationSession implements PaymentAuthenticationSession {
    public final Endpoints endpoints;
    public final SessionManager authenticationService;
    public final ErrorReporter2 authenticationConfig;
    public final RemoteConfigManager pollingSource;
    public final int pollingInterval;
    /**
     * The extra JSON instance sets this session apart from the checkout one; the blocks reach it
     * only through this object.
     */
    public final Json profileSource;

    public RestOrderAuthenticationSession(Endpoints endpoints, SessionManager authenticationService, ErrorReporter2 authenticationConfig, RemoteConfigManager pollingSource, int pollingInterval, Json profileSource) {
        this.endpoints = endpoints;
        this.authenticationService = authenticationService;
        this.authenticationConfig = authenticationConfig;
        this.pollingSource = pollingSource;
        // Kept exactly as passed in; nothing here limits its range before the blocks use it.
        this.pollingInterval = pollingInterval;
        this.profileSource = profileSource;
    }

    @Override
    public final Flow getPaymentMethodAuthenticationParams() {
        return FlowKt.flow(new RestPaymentMethodOrderAuthenticationRepositoryImpl$getPaymentMethodAuthenticationParams$1(this, null));
    }

    @Override
    public final Flow cancelPolling() {
        // Cancellation happens only when this flow is collected; an uncollected result cancels
        // nothing.
        return FlowKt.flow(new RestPaymentMethodOrderAuthenticationRepositoryImpl$cancelPolling$1(this, null));
    }

    @Override
    public final Flow getState() {
        // Each collector starts its own state block, so state is not shared between collections.
        return FlowKt.flow(new RestPaymentMethodOrderAuthenticationRepositoryImpl$getState$1(this, null));
    }
}
