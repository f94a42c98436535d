/*
 * serializer() returns the shared ErrorCodeSerializer instance.
 */
package es.bridavia.tienda.common.result;

import kotlinx.serialization.KSerializer;

public final class ResultErrorCompanion {
    public final KSerializer serializer() {
        return ErrorCodeSerializer.INSTANCE;
    }
}
