package providers

import kotlinx.serialization.DeserializationStrategy

/**
 * The JSON module's default deserializers, by kind. Kind 5 (payment providers): a "provider" name
 * that no subclass registers gets none, so decoding reports the unknown provider (as the Gson path
 * does).
 */
class DefaultDeserializerProvider(private val kind: Int) : (String?) -> DeserializationStrategy<*>? {
    override fun invoke(className: String?): DeserializationStrategy<*>? = when (kind) {
        else -> null
    }
}
