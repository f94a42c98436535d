package es.bridavia.tienda.repository.edit

import kotlinx.serialization.Serializable

/**
 * JSON keys must match these camelCase names; only exemption may be absent.
 */
@Serializable
data class UpdateOrderLinesAuthResponse(
    @JvmField val authenticationUuid: String,
    @JvmField val authenticationMode: String,
    @JvmField val exemption: String? = null
)
