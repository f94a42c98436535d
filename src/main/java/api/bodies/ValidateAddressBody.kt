/*
 * Pairs an address id with a checkout id, both plain Ints, under the Gson keys address_id and
 * checkout_id.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ValidateAddressBody(
    @Expose @SerializedName("address_id")   private val addressId:  Int,
    @Expose @SerializedName("checkout_id")  private val checkoutId: Int
)
