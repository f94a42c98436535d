/*
 * Hands out the single ImagePayloadContentSerializer instance as the serializer for image content.
 */
package es.bridavia.tienda.model.chat;

import kotlinx.serialization.KSerializer;

public final class ImagePayloadContentCompanion {
    public final KSerializer serializer() {
        return ImagePayloadContentSerializer.INSTANCE;
    }
}
