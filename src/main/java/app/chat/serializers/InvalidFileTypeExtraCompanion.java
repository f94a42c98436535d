/*
 * Returns the shared InvalidFileTypeExtraSerializer instance for serializing InvalidFileTypeExtra
 * values.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class InvalidFileTypeExtraCompanion {
    public final KSerializer serializer() {
        return InvalidFileTypeExtraSerializer.INSTANCE;
    }
}
