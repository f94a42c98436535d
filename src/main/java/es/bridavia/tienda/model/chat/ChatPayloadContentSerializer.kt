/*
 * Builds a kotlinx.serialization serializer for the sealed ChatPayloadContent hierarchy from three
 * subclasses, each paired with its own serializer. The file-level suppression lets the code call a
 * SealedClassSerializer constructor that is otherwise not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.bridavia.tienda.model.chat

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/** Polymorphic serializer for the sealed [ChatPayloadContent] hierarchy. */
object ChatPayloadContentSerializer {
    /**
     * Subclass and serializer arrays are paired by index, so reordering or adding to one without
     * the other mismatches them; ChatEventDiscriminator goes in as the class annotation.
     */
    fun serializer(): KSerializer<ChatPayloadContent> = SealedClassSerializer(
        "es.bridavia.tienda.model.chat.ChatPayloadContent",
        ChatPayloadContent::class,
        arrayOf(
            ChatPayloadContent.FilePayloadContent::class,
            ChatPayloadContent.ImagePayloadContent::class,
            ChatPayloadContent.TextPayloadContent::class
        ),
        arrayOf(
            FilePayloadContentSerializer,
            ImagePayloadContentSerializer,
            TextPayloadContentSerializer
        ),
        arrayOf(ChatEventDiscriminator())
    )
}
