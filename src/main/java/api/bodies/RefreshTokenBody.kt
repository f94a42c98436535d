/*
 * Carries one token, which Gson writes under refresh_token rather than the property name.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenBody(
    @Expose @SerializedName("refresh_token")    private val token:   String
)
