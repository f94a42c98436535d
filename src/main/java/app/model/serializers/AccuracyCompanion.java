/*
 * Returns the Accuracy serializer held lazily in Accuracy.cachedSerializer, so getValue builds it
 * on first call.
 */
package app.model.serializers;

import es.bridavia.tienda.model.profile.Accuracy;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class AccuracyCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Accuracy.cachedSerializer).getValue();
    }
}
