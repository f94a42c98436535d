/*
 * A payment state holding one authentication id string, which it compares, hashes and prints by
 * value.
 */
package app.payment.serializers;

public final class FallbackRequired extends PaymentState {
    public final String authenticationUuid;

    public FallbackRequired(String authenticationUuid) {
        this.authenticationUuid = authenticationUuid;
    }

    @Override
    public boolean equals(Object re) {
        if (this != re) {
            // Compares the id by content. authenticationUuid must be non-null, or both equals and
            // hashCode throw NullPointerException.
            return (re instanceof FallbackRequired) && this.authenticationUuid.equals(((FallbackRequired) re).authenticationUuid);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.authenticationUuid.hashCode();
    }

    @Override
    public String toString() {
        return androidx.privacysandbox.ads.adservices.java.internal.a_2.x("FallbackRequired(authenticationUuid=", this.authenticationUuid, ")");
    }
}
