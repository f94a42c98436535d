/*
 * Converts ErrorCode to and from a string through each code's value. Decoding scans the entries
 * for a matching value and gives null for an unknown string instead of failing, and a null code is
 * encoded as null.
 */
package es.bridavia.tienda.common.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ErrorCodeSerializer : KSerializer<ErrorCode?> {
    /**
     * The entries are copied once, so a decode does not rebuild the array each time.
     */
    private val codes: Array<ErrorCode> = ErrorCode.entries.toTypedArray()

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ErrorCodeSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ErrorCode? {
        val codeString = decoder.decodeString()
        // If two entries share a value, the one declared first wins.
        return codes.firstOrNull { code -> code.value == codeString }
    }

    override fun serialize(encoder: Encoder, value: ErrorCode?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeString(value.value)
        }
    }
}
