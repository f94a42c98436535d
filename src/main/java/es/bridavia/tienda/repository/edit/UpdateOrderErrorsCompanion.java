/*
 * Returns the shared UpdateOrderErrorsSerializer instance used for UpdateOrderErrors values.
 */
package es.bridavia.tienda.repository.edit;

import kotlinx.serialization.KSerializer;

public final class UpdateOrderErrorsCompanion {
    public final KSerializer serializer() {
        return UpdateOrderErrorsSerializer.INSTANCE;
    }
}
