/*
 * Returns the shared FileExceededExtraSerializer singleton as the serializer for
 * FileExceededExtra.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class FileExceededExtraCompanion {
    public final KSerializer serializer() {
        return FileExceededExtraSerializer.INSTANCE;
    }
}
