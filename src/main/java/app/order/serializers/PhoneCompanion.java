/*
 * Hands out the shared PhoneSerializer singleton, so every caller uses one serializer for Phone.
 */
package app.order.serializers;

import es.bridavia.tienda.model.order.Phone;
import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PhoneCompanion {
    public final @NotNull KSerializer<Phone> serializer() {
        return PhoneSerializer.instance;
    }
}
