/*
 * Hands out the single shared UnleashToggleSerializer used for UnleashToggle values.
 */
package es.bridavia.tienda.repository.remoteconfig;

import kotlinx.serialization.KSerializer;

public final class UnleashToggleCompanion {
    public final KSerializer serializer() {
        return UnleashToggleSerializer.INSTANCE;
    }
}
