package es.bridavia.tienda.repository.edit;

import kotlinx.serialization.KSerializer;

/** The companion of OrderEditError (its Companion field): hands out the errors' serializer. */
public final class UpdateOrderErrorCompanion {
    public static final UpdateOrderErrorCompanion $$INSTANCE = new UpdateOrderErrorCompanion();

    private UpdateOrderErrorCompanion() {
    }

    public KSerializer<OrderEditError> serializer() {
        return OrderEditError.serializer();
    }
}
