/*
 * Returns the static SuggestedAddressSerializer instance built in that class's static initialiser.
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SuggestedAddressSerializerProvider {
    public final KSerializer serializer() {
        return SuggestedAddressSerializer.instance;
    }
}
