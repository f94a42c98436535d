/*
 * Holds the flag default_card, which is true unless the caller passes another value.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MakePaymentMethodDefaultBody(
    @Expose @SerializedName("default_card")     private val default:    Boolean = true
)
