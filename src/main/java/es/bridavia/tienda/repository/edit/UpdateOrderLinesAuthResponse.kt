package es.bridavia.tienda.repository.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys are the snake_case names; only exemption may be absent.
 */
@Serializable
data class UpdateOrderLinesAuthResponse(
    @SerialName("authentication_uuid") @JvmField val authenticationUuid: String,
    @SerialName("authentication_mode") @JvmField val authenticationMode: String,
    @JvmField val exemption: String? = null
)
