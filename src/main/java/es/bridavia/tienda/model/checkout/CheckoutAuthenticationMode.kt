package es.bridavia.tienda.model.checkout

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a checkout's payment is authenticated: on the gateway's web page or through the REST
 * polling flow.
 */
@Serializable
enum class CheckoutAuthenticationMode {
    @SerialName("redirection") @SerializedName("redirection") REDIRECTION,
    @SerialName("rest") @SerializedName("rest") REST;

    companion object {
        /** The generated serializer, held lazily for the Java AuthenticationModeSerializers. */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<CheckoutAuthenticationMode>> = lazy { serializer() }
    }
}
