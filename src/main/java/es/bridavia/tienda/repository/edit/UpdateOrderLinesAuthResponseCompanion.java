/*
 * Returns the shared UpdateOrderLinesAuthResponseSerializer instance that handles
 * UpdateOrderLinesAuthResponse values.
 */
package es.bridavia.tienda.repository.edit;

import kotlinx.serialization.KSerializer;

public final class UpdateOrderLinesAuthResponseCompanion {
    public final KSerializer serializer() {
        return UpdateOrderLinesAuthResponseSerializer.INSTANCE;
    }
}
