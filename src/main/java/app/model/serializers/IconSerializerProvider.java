/*
 * Returns the static IconSerializer instance created in that class's static block.
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class IconSerializerProvider {
    public final KSerializer serializer() {
        return IconSerializer.instance;
    }
}
