package es.bridavia.tienda.repository.login;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.f0_2;

/**
 * Needs only endpoints, with no session or push token.
 */
public final class IdentifyRepositoryImpl {
    public final Endpoints endpoints;

    public IdentifyRepositoryImpl(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    /**
     * The block gets this repository and the email to check.
     */
    public final f0_2 checkIfEmailIsRegistered(String email) {
        return new f0_2(new IdentifyRepositoryImpl$checkIfEmailIsRegistered$1(this, email, null));
    }
}
