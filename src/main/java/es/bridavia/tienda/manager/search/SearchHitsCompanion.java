/*
 * Hands out SearchHitSerializer.INSTANCE as the serializer for search hits.
 */
package es.bridavia.tienda.manager.search;

import kotlinx.serialization.KSerializer;

public final class SearchHitsCompanion {
    public final KSerializer serializer() {
        return SearchHitSerializer.INSTANCE;
    }
}
