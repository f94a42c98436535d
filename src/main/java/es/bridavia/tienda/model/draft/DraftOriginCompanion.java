/*
 * Returns the serializer for Draft.Origin. The shared lazy holder builds it on the first request
 * and reuses it on later calls.
 */
package es.bridavia.tienda.model.draft;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class DraftOriginCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Draft.Origin.cachedSerializer).getValue();
    }
}
