/*
 * Hands out the shared OrderConfirmationSerializer singleton, so callers use the one serializer
 * for OrderConfirmation.
 */
package app.order.serializers;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class OrderConfirmationCompanion {
    public final @NotNull KSerializer<OrderConfirmation> serializer() {
        return OrderConfirmationSerializer.instance;
    }
}
