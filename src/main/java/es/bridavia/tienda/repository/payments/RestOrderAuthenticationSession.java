package es.bridavia.tienda.repository.payments;

import app.config.RemoteConfigManager;
import es.bridavia.tienda.common.api.Endpoints;
import json.model.Json;
import app.reporting.ErrorReporter2;
import session.SessionManager;

import kotlinx.coroutines.flow.f0_2;
import kotlinx.coroutines.flow.f_2;

/**
 * Order-side REST authentication session. It is like the checkout one but also carries a Json
 * profile source.
 */
public final class RestOrderAuthenticationSession implements PaymentAuthenticationSession {
    public final Endpoints endpoints;
    public final SessionManager authenticationService;
    public final ErrorReporter2 authenticationConfig;
    public final RemoteConfigManager pollingSource;
    public final int pollingInterval;
    public final Json profileSource;

    /**
     * profileSource is passed last, after pollingInterval, and pollingInterval is not
     * range-checked here.
     */
    public RestOrderAuthenticationSession(Endpoints endpoints, SessionManager authenticationService, ErrorReporter2 authenticationConfig, RemoteConfigManager pollingSource, int pollingInterval, Json profileSource) {
        this.endpoints = endpoints;
        this.authenticationService = authenticationService;
        this.authenticationConfig = authenticationConfig;
        this.pollingSource = pollingSource;
        this.pollingInterval = pollingInterval;
        this.profileSource = profileSource;
    }

    @Override
    public final f_2 getPaymentMethodAuthenticationParams() {
        // Params, cancellation and state each get their own f0_2 and block, sharing only this
        // object's fields.
        return new f0_2(new RestPaymentMethodOrderAuthenticationRepositoryImpl$getPaymentMethodAuthenticationParams$1(this, null));
    }

    @Override
    public final f0_2 cancelPolling() {
        return new f0_2(new RestPaymentMethodOrderAuthenticationRepositoryImpl$cancelPolling$1(this, null));
    }

    @Override
    public final f0_2 getState() {
        return new f0_2(new RestPaymentMethodOrderAuthenticationRepositoryImpl$getState$1(this, null));
    }
}
