/*
 * Hands out QueueUpdatedEventSerializer.INSTANCE as the serializer for queue events.
 */
package es.bridavia.tienda.model.chat;

import kotlinx.serialization.KSerializer;

public final class QueueEventCompanion {
    public final KSerializer serializer() {
        return QueueUpdatedEventSerializer.INSTANCE;
    }
}
