/*
 * Serializable snapshot of one Unleash toggle and its variant, produced by buildToggleList and
 * decoded as a JSON list from the per-user cache, then rebuilt into the SDK's Toggle to bootstrap
 * the client.
 */
package es.bridavia.tienda.repository.remoteconfig

import io.getunleash.android.data.Payload
import io.getunleash.android.data.Toggle
import io.getunleash.android.data.Variant
import kotlinx.serialization.Serializable

/**
 * unleashVariant defaults to null, so cached entries without a variant still decode and take the
 * plain-Toggle branch of toToggle.
 */
@Serializable
data class UnleashToggle(
    @JvmField val key: String,
    @JvmField val enabled: Boolean,
    @JvmField val unleashVariant: UnleashVariant? = null
) {

    /**
     * The stored variant's enabled flag is used for enabled; featureEnabled follows the toggle. Without a
     * stored variant, Toggle's own default variant applies.
     */
    fun toToggle(): Toggle {
        return if (unleashVariant != null) {
            Toggle(
                name = key,
                enabled = enabled,
                variant = Variant(
                    name = unleashVariant.name,
                    enabled = unleashVariant.enabled,
                    featureEnabled = enabled,
                    payload = unleashVariant.unleashPayload?.let { jsonStr ->
                        Payload(
                            type = jsonStr.type,
                            value = jsonStr.value
                        )
                    }
                )
            )
        } else {
            Toggle(
                name = key,
                enabled = enabled
            )
        }
    }
}
