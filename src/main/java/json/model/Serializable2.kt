package json.model

import app.reporting.ErrorReporter2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder

/**
 * The JSON module's list serializer: a list element that fails to decode is reported and left out,
 * so one bad item does not fail the whole response. Encoding writes every element.
 */
class Serializable2(
    elementSerializer: KSerializer<*>,
    private val errorReporter: ErrorReporter2,
) : KSerializer<List<Any?>> {
    @Suppress("UNCHECKED_CAST")
    private val element = elementSerializer as KSerializer<Any?>
    private val listSerializer = ListSerializer(element)

    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun serialize(encoder: Encoder, value: List<Any?>) = listSerializer.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): List<Any?> {
        val jsonDecoder = decoder as? JsonDecoder ?: return listSerializer.deserialize(decoder)
        val array = jsonDecoder.decodeJsonElement() as JsonArray
        return array.mapNotNull { item ->
            try {
                jsonDecoder.json.decodeFromJsonElement(element, item)
            } catch (e: Exception) {
                errorReporter.report(e)
                null
            }
        }
    }
}
