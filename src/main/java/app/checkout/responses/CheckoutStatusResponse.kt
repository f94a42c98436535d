/*
 * Holds a checkout's state string and an optional authentication UUID, which Gson reads from the
 * state and authentication_uuid keys.
 */
package app.checkout.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutStatusResponse(
    @SerializedName("state")
    @Expose
    val state: String?,
    @SerializedName("authentication_uuid")
    @Expose
    val authenticationUuid: String? = null
)
