/*
 * Sends one postal code, which Gson writes under new_postal_code rather than the property name.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePostalCodeBody(
    @Expose @SerializedName("new_postal_code") private val postalCode:       String
)
