/*
 * Value describing a host: its url, an optional call type, and a protocol that every constructor
 * sets to https. Equality and hashing cover all three.
 */
package app.network.host;

import com.algolia.client.configuration.CallType;

public final class HostConfig {

    public final String url;
    public final CallType callType;
    public final String protocol;

    /** A host for both reads and writes (the call type left at its default). */
    public HostConfig(String url) {
        // Passes mask 2, so the call type ends up null.
        this(url, null, 2);
    }

    public HostConfig(String url, CallType callType) {
        // Mask 0 keeps the given call type, which may itself be null.
        this(url, callType, 0);
    }

    public HostConfig(String url, CallType callType, int mask) {
        // Bit 2 of the mask means the call type was left at its default, which is null.
        int i = mask & 2;
        CallType resolvedCallType = i != 0 ? null : callType;
        this.url = url;
        this.callType = resolvedCallType;
        this.protocol = "https";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostConfig)) {
            return false;
        }
        HostConfig hostConfig = (HostConfig) obj;
        // url and protocol must be non-null or this throws. callType is compared by identity, so
        // two null call types match.
        return this.url.equals(hostConfig.url) && this.callType == hostConfig.callType && this.protocol.equals(hostConfig.protocol);
    }

    public final int hashCode() {
        int hashCode = this.url.hashCode() * 31;
        CallType callType = this.callType;
        // Adds the call type's hash (0 for null) to url's hash times 31, multiplies by 31, then
        // passes that, 31 and the protocol to a helper for the final value.
        return com.google.android.recaptcha.internal.a_2.h((hashCode + (callType == null ? 0 : callType.hashCode())) * 31, 31, this.protocol);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Host(url=");
        sb.append(this.url);
        sb.append(", callType=");
        sb.append(this.callType);
        sb.append(", protocol=");
        return androidx.privacysandbox.ads.adservices.java.internal.a_2.y(this.protocol, ", port=null)", sb);
    }
}
