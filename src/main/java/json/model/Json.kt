/*
 * Sealed JSON format that converts values to text or element trees and back, using one
 * configuration and serializers module for all four paths. Encoding to text goes through a string
 * writer that is released afterwards. Encoding to a tree takes the root element from a
 * JsonTreeEncoder callback. Decoding from text streams through a lexer and must consume the whole
 * input, while decoding from a tree picks a decoder by the element's kind.
 */
package json.model

import events.ChannelEventListener
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.internal.JsonPrimitiveDecoder
import kotlinx.serialization.json.internal.JsonToStringWriter
import kotlinx.serialization.json.internal.JsonTreeDecoder
import kotlinx.serialization.json.internal.JsonTreeEncoder
import kotlinx.serialization.json.internal.JsonTreeListDecoder
import kotlinx.serialization.json.internal.StreamingJsonDecoder
import kotlinx.serialization.json.internal.StringJsonLexer
import kotlinx.serialization.json.internal.WriteMode
import kotlinx.serialization.json.internal.encodeByWriter
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

public sealed class Json(
    public val configuration: JsonConfiguration,
    public override val serializersModule: SerializersModule
): StringFormat {

    public companion object Default : Json(
        JsonConfiguration(
            false,
            false,
            false,
            false,
            false,
            true,
            "    ",
            false,
            "type",
            false,
            true,
            ClassDiscriminatorMode.POLYMORPHIC,
            true
        ),
        EmptySerializersModule()
    )

    private val lexerCache = ChannelEventListener(0, 25)

    public fun <T> encodeToJsonElement(serializer: SerializationStrategy<T>, value: T): GBGateCondition {
        /**
         * Set by the encoder's callback once the value is fully written. Reading it before that
         * throws UninitializedPropertyAccessException.
         */
        lateinit var result: GBGateCondition
        val encoder = JsonTreeEncoder(this) { result = it }

        encoder.encodeSerializableValue(serializer, value)
        return result
    }

    /**
     * Encodes the [value] into a JSON [String] using the given [serializer].
     */
    public final override fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String {
        val result = JsonToStringWriter()
        try {
            encodeByWriter(this, result, serializer, value)
            // The text is copied out before the finally block releases the writer, and release
            // still runs if encoding throws.
            return result.toString()
        } finally {
            result.release()
        }
    }

    public final override fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T {
        val lexer = StringJsonLexer(this, string)
        val input = StreamingJsonDecoder(this, WriteMode.OBJ, lexer, deserializer.descriptor, null)
        val result = input.decodeSerializableValue(deserializer)
        // Rejects input left over after the value, so text such as {"a":1}} fails instead of
        // ignoring the extra brace.
        lexer.expectEof()
        return result
    }

    public fun <T> decodeFromJsonElement(deserializer: DeserializationStrategy<T>, element: GBGateCondition): T {
        // Chooses the decoder by element kind: objects and arrays get tree decoders, while a
        // literal or JsonNull is decoded as a primitive.
        val input = when (element) {
            is JsonObject2 -> JsonTreeDecoder(this, element)
            is JsonArray -> JsonTreeListDecoder(this, element)
            is JsonLiteral, JsonNull -> JsonPrimitiveDecoder(this, element as JsonPrimitive2, null)
        }
        return input.decodeSerializableValue(deserializer)
    }
}
