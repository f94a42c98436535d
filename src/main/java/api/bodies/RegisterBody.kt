package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The keys last_name and current_postal_code differ from the property names. That mapping exists
 * only in the Gson annotations.
 */
@Serializable
data class RegisterBody(
    @Expose @SerializedName("email")                private val email:                      String,
    @Expose @SerializedName("name")                 private val name:                       String,
    @Expose @SerializedName("last_name")            private val lastName:                   String,
    @Expose @SerializedName("current_postal_code")  private val postalCode:                 String,
    @Expose @SerializedName("password")             private val password:                   String
)
