/*
 * Names how close a stored payment method is to expiring. Each constant has the same lowercase
 * wire name for kotlinx.serialization (@SerialName) and Gson (@SerializedName).
 */
package es.bridavia.tienda.model.order

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentMethodExpirationStatus {
    /**
     * Both annotations must carry the same name, or the two JSON libraries would disagree on this
     * constant.
     */
    @SerialName("valid") @SerializedName("valid") VALID,
    @SerialName("expires_soon") @SerializedName("expires_soon") EXPIRES_SOON,
    @SerialName("expired") @SerializedName("expired") EXPIRED;

    companion object {
        /** The generated serializer, held lazily for the Java companion PaymentMethodExpirationStatusCompanion. */
        @JvmField
        val lazySerializer: Lazy<KSerializer<PaymentMethodExpirationStatus>> = lazy { serializer() }
    }
}
