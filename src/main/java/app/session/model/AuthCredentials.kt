package app.session.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads either the snake_case or camelCase key but writes snake_case; kotlinx.serialization
 * ignores these annotations and uses property names.
 */
@Serializable
data class AuthCredentials(
    @SerializedName("customer_id", alternate = ["customerUuid"])
    @Expose
    val customerId: String,
    @SerializedName("access_token", alternate = ["accessToken"])
    @Expose
    val accessToken: String,
    @SerializedName("refresh_token", alternate = ["refreshToken"])
    @Expose
    val refreshToken: String
) {

    override fun toString(): String =
        "Auth(customerId=$customerId, accessToken=$accessToken, refreshToken=$refreshToken)"
}
