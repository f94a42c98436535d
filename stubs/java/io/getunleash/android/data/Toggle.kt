// Stand-in for the Unleash Android SDK's data classes (io.getunleash:unleash-android): only what
// the app calls.
package io.getunleash.android.data

/** A feature flag as the frontend API sends it. */
data class Toggle(
    val name: String,
    val enabled: Boolean,
    val variant: Variant = Variant("disabled", false),
)

data class Variant(
    val name: String,
    val enabled: Boolean,
    val featureEnabled: Boolean = false,
    val payload: Payload? = null,
)

/** A variant's value: type is "string", "number" or "json". */
data class Payload(val type: String, val value: String) {
    val valueAsDouble: Double? get() = value.toDoubleOrNull()
    val valueAsInt: Int? get() = value.toIntOrNull()
}

/** Who asks: the user and free properties, sent with each fetch. */
class UnleashContext(val userId: String?, val properties: Map<String, String?>) {
    class Builder {
        private var userId: String? = null
        private var properties: Map<String, String?> = emptyMap()

        fun userId(userId: String) = apply { this.userId = userId }
        fun properties(properties: Map<String, String?>) = apply { this.properties = properties }
        fun build() = UnleashContext(userId, properties)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
