package es.bridavia.tienda.repository.password;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.f0_2;

public final class ResetPasswordFactory {
    public final Endpoints endpoints;

    public ResetPasswordFactory(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    /**
     * The token and new password are handed to the block as given, with no check made here.
     */
    public final f0_2 resetPassword(String token, String newPassword) {
        return new f0_2(new ResetPasswordRepositoryImpl$resetPassword$1(this, token, newPassword, null));
    }
}
