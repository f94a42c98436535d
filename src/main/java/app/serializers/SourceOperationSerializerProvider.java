/*
 * Returns the shared PreparedOrderLineSerializer.instance as this provider's serializer.
 */
package app.serializers;

import es.bridavia.tienda.model.orderline.PreparedOrderLineSerializer;
import kotlinx.serialization.KSerializer;

public final class SourceOperationSerializerProvider {
    public final KSerializer serializer() {
        return PreparedOrderLineSerializer.instance;
    }
}
