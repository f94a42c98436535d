/*
 * Returns the OrderIncidenceReason serializer held in a Lazy on the model class. The serializer is
 * created on the first call and reused afterwards.
 */
package app.order.serializers;

import es.bridavia.tienda.model.order.OrderIncidenceReason;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class OrderIncidenceReasonCompanion {
    public final @NotNull KSerializer<OrderIncidenceReason> serializer() {
        // The Lazy and the result are raw casts, so the stored value must really be a serializer
        // for OrderIncidenceReason, or a ClassCastException comes later at the point of use.
        return (KSerializer) ((Lazy) OrderIncidenceReason.lazySerializer).getValue();
    }
}
