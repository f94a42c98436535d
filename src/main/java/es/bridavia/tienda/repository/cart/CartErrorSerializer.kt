package es.bridavia.tienda.repository.cart

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads one error of a refused checkout by its "code" (CheckoutErrorCompanion builds the
 * serializer that tells the kinds apart). The sealed serializer is handed to the decoder, so the
 * JSON decoder sees a polymorphic one and reads the "code" discriminator.
 */
object CartErrorSerializer : KSerializer<CartError> {
    private val sealed = CheckoutErrorCompanion.serializer()

    override val descriptor: SerialDescriptor get() = sealed.descriptor

    override fun serialize(encoder: Encoder, value: CartError) = encoder.encodeSerializableValue(sealed, value)

    override fun deserialize(decoder: Decoder): CartError = decoder.decodeSerializableValue(sealed)
}
