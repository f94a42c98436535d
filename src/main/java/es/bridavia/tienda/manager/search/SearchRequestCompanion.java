/*
 * Hands out SearchHitCategorySerializer.INSTANCE as the serializer for its companion's type.
 */
package es.bridavia.tienda.manager.search;

import kotlinx.serialization.KSerializer;

public final class SearchRequestCompanion {
    public final KSerializer serializer() {
        return SearchHitCategorySerializer.INSTANCE;
    }
}
