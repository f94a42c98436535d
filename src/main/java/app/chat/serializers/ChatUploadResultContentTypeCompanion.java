/*
 * Returns the ChatUploadResultContentType serializer by unwrapping the Lazy in
 * ChatUploadResultContentType.serializerLazy. The serializer is built on the first call and the
 * same one is returned afterwards.
 */
package app.chat.serializers;

import es.bridavia.tienda.model.chat.ChatUploadResultContentType;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ChatUploadResultContentTypeCompanion {
    public final KSerializer serializer() {
        Lazy ser = (Lazy) ChatUploadResultContentType.serializerLazy;
        KSerializer kSerializer = (KSerializer) ser.getValue();
        return kSerializer;
    }
}
