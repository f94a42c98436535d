/*
 * Hands out the single shared ServiceRatingChoiceSerializer instance for choice values.
 */
package es.bridavia.tienda.model.servicerating;

import kotlinx.serialization.KSerializer;

public final class ChoiceCompanion {
    public final KSerializer serializer() {
        return ServiceRatingChoiceSerializer.INSTANCE;
    }
}
