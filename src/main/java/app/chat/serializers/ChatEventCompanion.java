/*
 * Returns the ChatEvent serializer by unwrapping the Lazy in ChatEvent.serializerLazy, so it is
 * created on the first call and reused after that.
 */
package app.chat.serializers;

import es.bridavia.tienda.model.chat.ChatEvent;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ChatEventCompanion {
    public final KSerializer serializer() {
        Lazy ser = (Lazy) ChatEvent.serializerLazy;
        KSerializer kSerializer = (KSerializer) ser.getValue();
        return kSerializer;
    }
}
