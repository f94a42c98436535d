package es.bridavia.tienda.repository.remoteconfig

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either is missing.
 */
@Serializable
data class UnleashPayload(
    val type: String,
    val value: String
)
