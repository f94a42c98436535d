/*
 * Holds the authentication parameters returned for a payment method. It carries
 * CecaPaymentAuthenticationParams inside a PaymentProvider, a required authentication uuid, and an
 * optional provider and payment method type.
 */
package app.payment.serializers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.payment.CecaPaymentAuthenticationParams
import es.bridavia.tienda.model.payment.PaymentMethodAuthenticationParamsSerializer
import es.bridavia.tienda.model.payment.PaymentMethodType
import es.bridavia.tienda.model.payment.PaymentProvider
import es.bridavia.tienda.model.payment.Provider
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses PaymentMethodAuthenticationParamsSerializer instead of a generated
 * serializer, so that serializer sets the JSON keys. SerializedName and Expose steer only Gson.
 */
@Serializable(with = PaymentMethodAuthenticationParamsSerializer::class)
data class PaymentMethodAuthenticationParamsResponse(
    @Expose
    @SerializedName("params")
    val params: PaymentProvider<CecaPaymentAuthenticationParams>,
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
