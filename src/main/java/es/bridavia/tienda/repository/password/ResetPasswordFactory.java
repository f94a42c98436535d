package es.bridavia.tienda.repository.password;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ResetPasswordFactory {
    public final Endpoints endpoints;

    public ResetPasswordFactory(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    /**
     * The new password and token are handed to the block as given, with no check made here.
     */
    public final Flow resetPassword(String newPassword, String token) {
        return ResetPasswordRepositoryImplResetPassword1Kt.resetPassword(this, newPassword, token);
    }
}
