/*
 * Returns the shared LAYOUT_SERIALIZER, which encodes each step layout as its integer id.
 */
package es.bridavia.tienda.model.servicerating;

import kotlinx.serialization.KSerializer;

public final class LayoutCompanion {
    public final KSerializer serializer() {
        return ServiceRatingStepLayoutSerializer.LAYOUT_SERIALIZER;
    }
}
