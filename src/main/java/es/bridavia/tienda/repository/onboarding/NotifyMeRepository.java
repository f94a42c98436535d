/*
 * Wraps two onboarding requests keyed by postal code, passing each to a flow-building helper that
 * receives this repository for its endpoints.
 */
package es.bridavia.tienda.repository.onboarding;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class NotifyMeRepository {
    public final Endpoints endpoints;

    public NotifyMeRepository(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    public final Flow getShopListByPostalCode(String postalCode) {
        return GetShopListByPostalCodeFlowKt.getShopListByPostalCodeFlow(this, postalCode);
    }

    public final Flow subscribeToNewsletter(String postalCode, String email) {
        // The helper takes email before postal code, the reverse of this method's parameter order.
        return SubscribeToNewsletterFlowKt.subscribeToNewsletterFlow(this, email, postalCode);
    }
}
