package es.bridavia.tienda.repository.edit

import kotlinx.serialization.Serializable

/**
 * JSON keys must match these camelCase names; only exemption may be absent.
 */
@Serializable
data class UpdateOrderLinesAuthResponse(
    val authenticationUuid: String,
    val authenticationMode: String,
    val exemption: String? = null
)
