/*
 * Hands out the shared OrderMiniSerializer singleton, so callers get the same serializer for
 * OrderMini.
 */
package app.order.serializers;

import es.bridavia.tienda.model.order.OrderMini;
import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class OrderMiniCompanion {
    public final @NotNull KSerializer<OrderMini> serializer() {
        return OrderMiniSerializer.instance;
    }
}
