/*
 * Gives access to the MaxWaterLitersExceeded serializer singleton through serializer() and keeps
 * no state.
 */
package es.bridavia.tienda.repository.cart;

import kotlinx.serialization.KSerializer;

public final class MaxWaterLitersErrorCompanion {
    public MaxWaterLitersErrorCompanion() {
    }

    public final KSerializer serializer() {
        return MaxWaterLitersErrorSerializer.INSTANCE;
    }
}
