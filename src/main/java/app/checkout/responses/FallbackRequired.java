/*
 * Authentication result variant carrying only an authentication uuid; its equality, hashing and
 * text form all depend on that uuid alone.
 */
package app.checkout.responses;

public final class FallbackRequired extends CheckoutAuthenticationResult {
    public final String authenticationUuid;

public FallbackRequired(String str) {
        this.authenticationUuid = str;
    }

public final boolean equals(Object obj) {
        if (this == obj) {
return true;
}
        // The uuid's own equals is called, so this expects a non-null uuid.
        if (obj instanceof FallbackRequired && this.authenticationUuid.equals(((FallbackRequired)obj).authenticationUuid)) {
return true;
}
        return false;
}

    public final @Override int hashCode() {
return this.authenticationUuid.hashCode();
}

public final @Override String toString() {
return "FallbackRequired(authenticationUuid=" + this.authenticationUuid + ")";
}
}
