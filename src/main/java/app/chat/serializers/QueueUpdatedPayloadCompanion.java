/*
 * Returns the single shared QueueUpdatedPayloadSerializer for QueueUpdatedPayload values.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class QueueUpdatedPayloadCompanion {
    public final KSerializer serializer() {
        return QueueUpdatedPayloadSerializer.INSTANCE;
    }
}
