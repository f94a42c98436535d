/*
 * Returns the static PaymentMethodSerializer instance set up in its static initialiser.
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class PaymentMethodSerializerProvider {
    public final KSerializer serializer() {
        return PaymentMethodSerializer.instance;
    }
}
