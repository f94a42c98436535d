/*
 * Gives access to the MaxSizeAreaExceeded serializer singleton through serializer() and keeps no
 * state.
 */
package es.bridavia.tienda.repository.cart;

import kotlinx.serialization.KSerializer;

public final class MaxSizeAreaExceededCompanion {
    public MaxSizeAreaExceededCompanion() {
    }

    public final KSerializer serializer() {
        return MaxSizeAreaExceededSerializer.INSTANCE;
    }
}
