package es.bridavia.tienda.repository.onboarding;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.f0_2;

public final class NotifyMeRepository {
    public final Endpoints endpoints;

    public NotifyMeRepository(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    public final f0_2 getShopListByPostalCode(String postalCode) {
        return new f0_2(new NotifyMeRepositoryImpl$getShopListByPostalCode$1(this, postalCode, null));
    }

    /**
     * Email is passed before postal code, the reverse of the parameter order. Keep that order if
     * either signature changes.
     */
    public final f0_2 subscribeToNewsletter(String postalCode, String email) {
        return new f0_2(new NotifyMeRepositoryImpl$subscribeToNewsletter$1(this, email, postalCode, null));
    }
}
