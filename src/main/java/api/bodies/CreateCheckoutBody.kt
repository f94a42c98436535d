/*
 * Wraps a cart as the request body for creating a checkout, serialized under the single key
 * "cart".
 */
package api.bodies

import android.annotation.SuppressLint
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Serializable
data class CreateCheckoutBody(
    @Expose @SerializedName("cart") val cart: CartBody,
)
