/*
 * Sealed, generic wrapper for provider-specific params; the JSON key "provider" picks the
 * subclass.
 */
package es.bridavia.tienda.model.payment

import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("provider")
sealed class PaymentProvider<T : PaymentProviderParams> : java.io.Serializable {

    @Serializable
    @SerialName("ceca")
    data class Ceca<T : PaymentProviderParams>(val params: T) : PaymentProvider<T>()

    @Serializable
    @SerialName("redsys")
    data class Redsys<T : PaymentProviderParams>(val params: RedsysPaymentMethodParams) : PaymentProvider<T>()

}
