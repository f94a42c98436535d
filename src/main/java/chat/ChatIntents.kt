package chat

/**
 * Helpers shared by the analytics events: an event's properties without the entries whose value
 * is null.
 */
object ChatIntents {
    @JvmStatic
    fun <K, V> filterNullValues(properties: Map<K, V?>): Map<K, V> {
        val result = LinkedHashMap<K, V>()
        for ((key, value) in properties) {
            if (value != null) result[key] = value
        }
        return result
    }

    @JvmStatic fun <K, V> filterNotNullValues(properties: Map<K, V?>): Map<K, V> = filterNullValues(properties)
    @JvmStatic fun <K, V> withoutNullValues(properties: Map<K, V?>): Map<K, V> = filterNullValues(properties)
    @JvmStatic fun <K, V> filterProperties(properties: Map<K, V?>): Map<K, V> = filterNullValues(properties)
    @JvmStatic fun <K, V> sanitize(properties: Map<K, V?>): Map<K, V> = filterNullValues(properties)
    @JvmStatic fun <K, V> normalizeProperties(properties: Map<K, V?>): Map<K, V> = filterNullValues(properties)
    @JvmStatic fun <K, V> withChatParams(properties: Map<K, V?>): Map<K, V> = filterNullValues(properties)
    @JvmStatic fun <K, V> l(properties: Map<K, V?>): Map<K, V> = filterNullValues(properties)
}
