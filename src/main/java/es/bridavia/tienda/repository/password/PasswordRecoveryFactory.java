/*
 * Hands this object and an email to a password recovery function and returns the flow it builds.
 * The endpoints are only stored here, for that function to use.
 */
package es.bridavia.tienda.repository.password;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class PasswordRecoveryFactory {
    public final Endpoints endpoints;

    public PasswordRecoveryFactory(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    public final Flow recoverPassword(String email) {
        return PasswordEditionRepositoryImplRecoverPassword1Kt.recoverPassword(this, email);
    }
}
