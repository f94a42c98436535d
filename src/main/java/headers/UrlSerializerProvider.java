/*
 * Hands out the shared UrlSerializer.INSTANCE instead of building a new one.
 */
package headers;

import kotlinx.serialization.KSerializer;

public final class UrlSerializerProvider {

    public final KSerializer serializer() {
        return UrlSerializer.INSTANCE;
    }
}
