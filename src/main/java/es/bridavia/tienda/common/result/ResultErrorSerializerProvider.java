/*
 * Exposes the shared ResultErrorSerializer instance as the serializer for ResultError.
 */
package es.bridavia.tienda.common.result;

import kotlinx.serialization.KSerializer;

public final class ResultErrorSerializerProvider {
    public final KSerializer serializer() {
        return ResultErrorSerializer.instance;
    }
}
