/*
 * Serializes any JSON element node by passing it to the serializer for its kind. The descriptor is
 * open polymorphic and lists primitive, object and array entries. Decoding needs a JSON-aware
 * decoder that returns the whole subtree at once, and encoding dispatches on the value's runtime
 * type.
 */
package json.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object JsonElementSerializer : KSerializer<GBGateCondition> {

    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonElement", PolymorphicKind.OPEN) {
            element("JsonPrimitive", JsonPrimitiveSerializer.descriptor)
            element("JsonObject", JsonObjectSerializer.descriptor)
            element("JsonArray", JsonArraySerializer.descriptor)
        }

    override fun deserialize(decoder: Decoder): GBGateCondition {
        val input = decoder.asJsonDecoder()
        return input.decodeJsonElement()
    }

    override fun serialize(encoder: Encoder, value: GBGateCondition) {
        // Its result is not kept; the writing below goes through encoder directly.
        encoder.asJsonEncoder()
        when (value) {
            is JsonObject2 -> encoder.encodeSerializableValue(JsonObjectSerializer, value)
            is JsonArray -> encoder.encodeSerializableValue(JsonArraySerializer, value)
            is JsonPrimitive2 -> encoder.encodeSerializableValue(JsonPrimitiveSerializer, value)
        }
    }
}
