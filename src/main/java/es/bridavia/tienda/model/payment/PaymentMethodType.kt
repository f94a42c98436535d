package es.bridavia.tienda.model.payment

import com.google.gson.annotations.SerializedName
import errors.CoroutineErrors
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The kind of payment method; value is its wire and analytics name.
 */
@Serializable
enum class PaymentMethodType(val value: String) {
    @SerialName("card") @SerializedName("card") CARD("card"),
    @SerialName("bizum") @SerializedName("bizum") BIZUM("bizum");

    companion object {
        /**
         * Returns the first type whose value equals method, ignoring case. A miss is reported and
         * gives null.
         */
        @JvmStatic
        fun findPaymentMethodType(method: String?): PaymentMethodType? =
            entries.find { it.value.equals(method, ignoreCase = true) } ?: run {
                CoroutineErrors.report("Unknown payment method type '$method'")
                null
            }

        @JvmStatic
        fun fromValue(value: String?): PaymentMethodType? = findPaymentMethodType(value)
    }
}
