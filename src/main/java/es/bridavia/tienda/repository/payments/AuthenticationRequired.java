/*
 * An immutable payment authentication state that carries one authentication context. Equality,
 * hashing and the text form all come only from that context, so two instances holding equal
 * contexts act as the same value in sets and maps.
 */
package es.bridavia.tienda.repository.payments;

import es.bridavia.tienda.model.payment.AuthenticationContext;

public final class AuthenticationRequired implements PaymentAuthenticationState {
    public final AuthenticationContext authenticationContext;

    public AuthenticationRequired(AuthenticationContext authenticationContext) {
        this.authenticationContext = authenticationContext;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthenticationRequired)) {
            return false;
        }
        AuthenticationRequired that = (AuthenticationRequired) other;
        // Equality defers to the context's own equals, so it is only as strict as that method.
        return this.authenticationContext.equals(that.authenticationContext);
    }

    @Override
    public final int hashCode() {
        // Uses the same single field as equals, so equal instances always produce equal hashes.
        return this.authenticationContext.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthenticationRequired(authenticationContext="+this.authenticationContext+")";
    }
}
