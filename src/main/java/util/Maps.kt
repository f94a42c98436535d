package util

/** One-entry maps for the analytics events. */
object Maps {
    @JvmStatic
    fun <K, V> singletonMap(key: K, value: V): Map<K, V> = java.util.Collections.singletonMap(key, value)
}
