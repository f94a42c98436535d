/*
 * Gives access to the AreasExceededDto serializer singleton through serializer() and keeps no
 * state.
 */
package es.bridavia.tienda.repository.cart;

import kotlinx.serialization.KSerializer;

public final class AreasExceededDtoCompanion {
    public AreasExceededDtoCompanion() {
    }

    public final KSerializer serializer() {
        return AreasExceededDtoSerializer.INSTANCE;
    }
}
