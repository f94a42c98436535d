package es.bridavia.tienda.model.payment

import com.google.gson.annotations.SerializedName
import errors.CoroutineErrors
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payment gateway that authenticates a payment; value is its wire and analytics name.
 */
@Serializable
enum class Provider(val value: String) {
    @SerialName("ceca") @SerializedName("ceca") CECA("ceca"),
    @SerialName("redsys") @SerializedName("redsys") REDSYS("redsys");

    companion object {
        /**
         * Returns the first provider whose value equals providerName, ignoring case. A miss is
         * reported and gives null.
         */
        @JvmStatic
        fun findProvider(providerName: String?): Provider? =
            entries.find { it.value.equals(providerName, ignoreCase = true) } ?: run {
                CoroutineErrors.report("Unknown provider '$providerName'")
                null
            }

        @JvmStatic
        fun fromValue(value: String?): Provider? = findProvider(value)
    }
}
