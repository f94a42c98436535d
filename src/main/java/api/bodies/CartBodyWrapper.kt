/*
 * Wraps one CartBody so that Gson nests it under the key cart.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CartBodyWrapper(
    @Expose @SerializedName("cart")    private val cart:  CartBody,
)
