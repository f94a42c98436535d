/*
 * Serializable variant part of UnleashToggle; when enabled or the payload is missing from the
 * cached JSON, it falls back to false or null.
 */
package es.bridavia.tienda.repository.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class UnleashVariant(
    @JvmField val name: String,
    @JvmField val enabled: Boolean = false,
    val unleashPayload: UnleashPayload? = null
)
