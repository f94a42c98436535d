/*
 * Exposes the single shared ErrorDetailSerializer instance as the serializer for ErrorDetail.
 */
package es.bridavia.tienda.common.result;

import kotlinx.serialization.KSerializer;

public final class ErrorDetailSerializerProvider {
    public final KSerializer serializer() {
        return ErrorDetailSerializer.instance;
    }
}
