/*
 * Returns the PaymentMethodExpirationStatus serializer held in a Lazy on the model class. It is
 * built on the first call and shared afterwards.
 */
package app.order.serializers;

import es.bridavia.tienda.model.order.PaymentMethodExpirationStatus;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PaymentMethodExpirationStatusCompanion {
    public final @NotNull KSerializer<PaymentMethodExpirationStatus> serializer() {
        // Both casts are raw. If the Lazy holds a serializer for another type, nothing fails here,
        // and a ClassCastException appears later at the point of use.
        return (KSerializer) ((Lazy) PaymentMethodExpirationStatus.lazySerializer).getValue();
    }
}
