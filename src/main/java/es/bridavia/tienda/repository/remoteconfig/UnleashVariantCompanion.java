/*
 * Hands out the shared generated serializer for UnleashVariant values.
 */
package es.bridavia.tienda.repository.remoteconfig;

import kotlinx.serialization.KSerializer;

public final class UnleashVariantCompanion {

    public final KSerializer serializer() {
        return UnleashVariantSerializer.INSTANCE;
    }
}
