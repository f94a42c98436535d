/*
 * Each serializer call returns a new FilterValueSerializer constructed with the argument 2.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class FilterValueSerializerCompanion {
    public static final FilterValueSerializerCompanion INSTANCE = new FilterValueSerializerCompanion();

    public final KSerializer serializer() {
        return new FilterValueSerializer(2);
    }
}
