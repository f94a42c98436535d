package es.bridavia.tienda.repository.onboarding;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.f0_2;

public final class OnboardingRepository {
    public final Endpoints endpoints;

    public OnboardingRepository(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    /**
     * The postal code is passed on unchanged. Empty or null values are not checked here.
     */
    public final f0_2 updatePostalCode(String postalCode) {
        return new f0_2(new OnboardingRepositoryImpl$updatePostalCode$1(this, postalCode, null));
    }
}
