/*
 * Maps PushNotificationEvent to and from a JSON object by working on JsonElement trees instead of
 * the descriptor's elements, so it works only with a Json decoder or encoder, and any other format
 * fails the cast. Reading turns every property value into text and writing puts it back as a JSON
 * string, so a property read as 3 is written out as "3".
 */
package serialization

import es.bridavia.tienda.model.push.PushNotificationEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads a push notification's event, {"name": ..., "properties": {...}}, from JSON. Property
 * values of any primitive type (numbers, booleans) are kept as their text; a missing or null
 * properties object gives null.
 */
object PushNotificationEventSerializer : KSerializer<PushNotificationEvent> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PushNotificationEvent") {
        element<String>("name")
        element<Map<String, String>?>("properties", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): PushNotificationEvent {
        // Input that is not a JSON object makes jsonObject throw IllegalArgumentException.
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        val properties = json["properties"]?.takeUnless { it is JsonNull }?.jsonObject
        // getValue throws NoSuchElementException when name is absent, and a nested object or array
        // as a property value fails jsonPrimitive.
        return PushNotificationEvent(
            name = json.getValue("name").jsonPrimitive.content,
            properties = properties?.mapValues { it.value.jsonPrimitive.content },
        )
    }

    override fun serialize(encoder: Encoder, value: PushNotificationEvent) {
        // Null properties are written as an explicit JSON null, not left out.
        val properties = value.properties?.let { map -> JsonObject(map.mapValues { JsonPrimitive(it.value) }) }
        (encoder as JsonEncoder).encodeJsonElement(
            JsonObject(mapOf("name" to JsonPrimitive(value.name), "properties" to (properties ?: JsonNull))),
        )
    }
}
