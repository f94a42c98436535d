/*
 * Authentication result variant holding an authentication uuid, with equals, hashCode and toString
 * driven solely by that uuid.
 */
package app.checkout.responses;

public final class MitRequired extends CheckoutAuthenticationResult {
    public final String authenticationUuid;

    public MitRequired(String str) {
        this.authenticationUuid = str;
    }

    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        // Equal only to another MitRequired with an equal uuid; the uuid is dereferenced here, so
        // it must be non-null.
        if(obj instanceof MitRequired && this.authenticationUuid.equals(((MitRequired) obj).authenticationUuid)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.authenticationUuid.hashCode();
    }

    public final String toString() {
        return "MitRequired(authenticationUuid=" + this.authenticationUuid + ")";
    }
}
