/*
 * Holds the token authentication parameters for a payment method. It has the same four fields as
 * the authentication params response, but carries CecaTokenAuthnParams inside its PaymentProvider.
 */
package app.payment.serializers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.payment.PaymentMethodTokenAuthParamsSerializer
import es.bridavia.tienda.model.payment.PaymentMethodType
import es.bridavia.tienda.model.payment.PaymentProvider
import es.bridavia.tienda.model.payment.Provider
import es.bridavia.tienda.model.profile.CecaTokenAuthnParams
import kotlinx.serialization.Serializable

/**
 * PaymentMethodTokenAuthParamsSerializer fixes the kotlinx.serialization format. Gson follows the
 * SerializedName keys and, when configured to require them, the Expose marks.
 */
@Serializable(with = PaymentMethodTokenAuthParamsSerializer::class)
data class PaymentMethodTokenAuthParamsResponse(
    @Expose
    @SerializedName("params")
    val params: PaymentProvider<CecaTokenAuthnParams>,
    @Expose
    @SerializedName("authentication_uuid")
    val authenticationUuid: String,
    @Expose
    @SerializedName("provider")
    val provider: Provider?,
    @Expose
    @SerializedName("payment_method_type")
    val paymentMethodType: PaymentMethodType?,
)
