/*
 * Returns the shared FileSizeExceededSerializer singleton, which reads and writes FileExceeded
 * values.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class FileSizeExceededCompanion {
    public final KSerializer serializer() {
        return FileSizeExceededSerializer.INSTANCE;
    }
}
