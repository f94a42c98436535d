/*
 * Hands out SearchHitsResponseSerializer.INSTANCE as the serializer for search responses.
 */
package es.bridavia.tienda.manager.search;

import kotlinx.serialization.KSerializer;

public final class SearchHitsResponseCompanion {
    public final KSerializer serializer() {
        return SearchHitsResponseSerializer.INSTANCE;
    }
}
