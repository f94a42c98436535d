package app.chat.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Sealed hierarchy: every upload error subtype is (de)serialized polymorphically through this base.
@Serializable
@SerialName("es.bridavia.tienda.model.chat.ChatUploadError")
internal sealed interface ChatUploadError
