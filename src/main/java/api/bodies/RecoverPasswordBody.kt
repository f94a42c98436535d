/*
 * Sends a single email address under the Gson key email.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class RecoverPasswordBody(
    @Expose @SerializedName("email")    private val email:          String
)
