package es.bridavia.tienda.model.delivery

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The authentication a checkout's payment needs; "sca" is strong customer authentication.
 */
@Serializable
enum class PaymentAuthenticationType {
    @SerialName("sca") @SerializedName("sca") SCA;

    companion object {
        /** The generated serializer, held lazily for the Java companion PaymentAuthenticationTypeCompanion. */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<PaymentAuthenticationType>> = lazy { serializer() }
    }
}
