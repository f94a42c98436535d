/*
 * Hands out the single shared PreviousAnswersSerializer instance for question-and-answer pairs.
 */
package es.bridavia.tienda.model.servicerating;

import kotlinx.serialization.KSerializer;

public final class PreviousAnswersCompanion {
    public final KSerializer serializer() {
        return PreviousAnswersSerializer.INSTANCE;
    }
}
