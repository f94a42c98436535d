/*
 * Returns the shared InvalidFileTypeSerializer rather than creating a new serializer.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class InvalidFileTypeSerializerHolder {

    public KSerializer serializer() {
        return InvalidFileTypeSerializer.instance;
    }
}
