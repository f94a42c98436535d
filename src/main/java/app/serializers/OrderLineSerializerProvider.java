/*
 * Returns the shared OrderLineSerializer.INSTANCE each time instead of creating a new serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class OrderLineSerializerProvider {
    public final KSerializer serializer() {
        return OrderLineSerializer.INSTANCE;
    }
}
