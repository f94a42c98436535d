/*
 * Interface whose serialization is delegated to FilterValueSerializer, with the shared
 * ApiCompanion instance exposed as Companion.
 */
package search.model;

import app.insights.FilterValueSerializer;

@kotlinx.serialization.Serializable(with = FilterValueSerializer.class)
public interface SearchApiCompanionInterface {
    public static final ApiCompanion Companion = ApiCompanion.INSTANCE;
}
