/*
 * An immutable authentication token that names one payment provider. Equality, hashing and the
 * text form depend only on that provider, and it never equals a PaymentMethodToken.
 */
package es.bridavia.tienda.repository.payments;

import es.bridavia.tienda.model.payment.PaymentProvider;

public final class TokenAuth implements PaymentAuthenticationToken {
    public final PaymentProvider provider;

    public TokenAuth(PaymentProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TokenAuth)) {
            return false;
        }
        TokenAuth that = (TokenAuth) other;
        // Two TokenAuth values are equal exactly when their providers are equal.
        return this.provider.equals(that.provider);
    }

    @Override
    public final int hashCode() {
        return this.provider.hashCode();
    }

    @Override
    public final String toString() {
        return "TokenAuth(provider="+this.provider+")";
    }
}
