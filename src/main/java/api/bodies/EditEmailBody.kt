/*
 * Pairs an email with a password, both non-null, under the Gson keys email and password.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class EditEmailBody(
    @Expose @SerializedName("email")    private val email:          String,
    @Expose @SerializedName("password") private val password:       String
)
