/*
 * Holds a single instance whose serializer() builds a new FilterValueSerializer of kind 3 on every
 * call.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public static final SerializerCompanion instance = new SerializerCompanion();

    public final KSerializer serializer() {
        return new FilterValueSerializer(3);
    }
}
