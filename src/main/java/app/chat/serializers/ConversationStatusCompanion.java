/*
 * Returns the ConversationStatus serializer by unwrapping the Lazy in
 * ConversationStatus.serializerLazy. It is created on the first call and reused after.
 */
package app.chat.serializers;

import es.bridavia.tienda.model.chat.ConversationStatus;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ConversationStatusCompanion {
    public final KSerializer serializer() {
        Lazy ser = (Lazy) ConversationStatus.serializerLazy;
        KSerializer kSerializer = (KSerializer) ser.getValue();
        return kSerializer;
    }
}
