/*
 * Holds a type and a value string; both must be present when decoding.
 */
package es.bridavia.tienda.repository.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class UnleashPayload(
    @JvmField val type: String,
    @JvmField val value: String
)
