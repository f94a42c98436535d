/*
 * An immutable authentication token that names one payment provider. Equality, hashing and the
 * text form all use only the provider. It is distinct from TokenAuth even when both hold the same
 * provider, because equals checks the exact type.
 */
package es.bridavia.tienda.repository.payments;

import es.bridavia.tienda.model.payment.PaymentProvider;

public final class PaymentMethodToken implements PaymentAuthenticationToken {
    public final PaymentProvider provider;

    public PaymentMethodToken(PaymentProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentMethodToken)) {
            return false;
        }
        PaymentMethodToken that = (PaymentMethodToken) other;
        // A TokenAuth with an equal provider still fails the instanceof check above, so it never
        // equals this token.
        return this.provider.equals(that.provider);
    }

    @Override
    public final int hashCode() {
        return this.provider.hashCode();
    }

    @Override
    public final String toString() {
        return "PaymentMethodToken(provider="+this.provider+")";
    }
}
