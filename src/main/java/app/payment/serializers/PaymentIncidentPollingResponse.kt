package app.payment.serializers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentIncidentPollingResponse(
    @Expose
    @SerializedName("state")
    val state: String? = null,
    @Expose
    @SerializedName("reason")
    val reason: String? = null,
    @Expose
    @SerializedName("authentication_uuid")
    @kotlinx.serialization.SerialName("authentication_uuid")
    val authenticationUuid: String? = null,
) {
    /** The state, under the name the order's REST polling reads it by. */
    val status: String? get() = state
}
