/*
 * Gives callers the single shared MapCoordinatesSerializer instance on every call.
 */
package geocoding.serialization;

import kotlinx.serialization.KSerializer;

public final class MapCoordinatesSerializerFactory {

    public final KSerializer serializer() {
        return MapCoordinatesSerializer.instance;
    }
}
