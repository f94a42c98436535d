/*
 * Hands out the shared OrderDraftSerializer singleton, so every caller gets the same serializer
 * for OrderDraft.
 */
package app.order.serializers;

import es.bridavia.tienda.model.order.OrderDraft;
import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class OrderDraftCompanion {
    public final @NotNull KSerializer<OrderDraft> serializer() {
        return OrderDraftSerializer.instance;
    }
}
