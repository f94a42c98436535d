/*
 * Each call builds a new CecaSerializer, with its own descriptor, around the given params
 * serializer.
 */
package es.bridavia.tienda.model.payment;

import kotlinx.serialization.KSerializer;

public final class CecaSerializerFactory {
    public final <T> KSerializer serializer(KSerializer typeSerial0) {
        return new CecaSerializer(typeSerial0);
    }
}
