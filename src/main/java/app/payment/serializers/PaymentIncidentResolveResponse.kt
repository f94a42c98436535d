/*
 * Holds the result of resolving a payment incident, a response code and an authentication uuid,
 * both nullable. Gson reads them through SerializedName, and kotlinx.serialization reads the
 * snake-case uuid key through SerialName.
 */
package app.payment.serializers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.payment.PaymentIncidentResolveResponseCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentIncidentResolveResponse(
    @Expose
    @SerializedName("code")
    val code: PaymentIncidentResolveResponseCode?,
    @Expose
    @SerializedName("authentication_uuid")
    @SerialName("authentication_uuid")
    val authenticationUuid: String?,
)
