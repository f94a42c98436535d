/*
 * Gives callers the one shared serializer for the authentication detail response instead of a new
 * instance.
 */
package app.payment.serializers;

import kotlinx.serialization.KSerializer;

public final class RestAuthenticationDetailResponseSerializerProvider {
    public final KSerializer serializer() {
        return RestAuthenticationDetailResponseSerializer.INSTANCE;
    }
}
