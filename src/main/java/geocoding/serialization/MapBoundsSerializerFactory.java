/*
 * Returns the single shared MapBoundsSerializer instance on every call.
 */
package geocoding.serialization;

import kotlinx.serialization.KSerializer;

public final class MapBoundsSerializerFactory {

    public final KSerializer serializer() {
        return MapBoundsSerializer.instance;
    }
}
