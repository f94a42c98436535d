/*
 * Hands out the shared OrderIncidenceDetailResponseSerializer singleton, so callers use one
 * serializer for OrderIncidenceDetailResponse.
 */
package app.order.serializers;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class OrderIncidenceDetailResponseCompanion {
    public final @NotNull KSerializer<OrderIncidenceDetailResponse> serializer() {
        return OrderIncidenceDetailResponseSerializer.instance;
    }
}
