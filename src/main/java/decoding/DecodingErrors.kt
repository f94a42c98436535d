package decoding

import kotlinx.serialization.SerializationException

/** The error of a serializer that meets an element index its descriptor does not have. */
object DecodingErrors {
    @JvmStatic
    fun unknownIndex(index: Int): Nothing = throw SerializationException("An unknown field for index $index")

    @JvmStatic
    fun unexpectedIndex(index: Int): Nothing = unknownIndex(index)
}
