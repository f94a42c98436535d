/*
 * Supplies a FilterValueSerializer and builds a new one on each call instead of returning a shared
 * instance.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class GeneratedSerializerCompanion {
    public static final GeneratedSerializerCompanion INSTANCE = new GeneratedSerializerCompanion();

    public final KSerializer serializer() {
        return new FilterValueSerializer(0);
    }
}
