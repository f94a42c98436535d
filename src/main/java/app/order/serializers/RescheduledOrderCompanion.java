/*
 * Hands out the shared RescheduledOrderSerializer singleton, so every caller uses the same
 * serializer for RescheduledOrder.
 */
package app.order.serializers;

import es.bridavia.tienda.model.order.RescheduledOrder;
import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class RescheduledOrderCompanion {
    public final @NotNull KSerializer<RescheduledOrder> serializer() {
        return RescheduledOrderSerializer.instance;
    }
}
