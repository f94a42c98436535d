/*
 * Filter values share one interface that is serialized through FilterValueSerializer.
 */
package app.insights;

import kotlinx.serialization.Serializable;

@Serializable(with = FilterValueSerializer.class)
public interface FilterValue {
    SerializerCompanion Companion = SerializerCompanion.instance;
}
