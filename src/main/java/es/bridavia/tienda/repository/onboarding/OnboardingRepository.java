/*
 * Hands a postal code and this repository to a flow-building helper, whose request uses the
 * endpoints held here; callers collect the returned flow.
 */
package es.bridavia.tienda.repository.onboarding;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class OnboardingRepository {
    public final Endpoints endpoints;

    public OnboardingRepository(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    public final Flow updatePostalCode(String postalCode) {
        return UpdatePostalCodeFlowKt.updatePostalCodeFlow(this, postalCode);
    }
}
