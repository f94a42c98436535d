/*
 * Holds optional user and device ids plus properties. Every field has a default, so Identity() is
 * valid.
 */
package identity

data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any?> = emptyMap(),
)
