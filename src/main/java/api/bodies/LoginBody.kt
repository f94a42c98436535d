/*
 * Login credentials: username and password are required, while both recaptcha tokens are nullable
 * and go under recaptcha_token and recaptcha_token_fallback.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class LoginBody(
    @Expose @SerializedName("username")                 private val username:       String,
    @Expose @SerializedName("password")                 private val password:       String,
    @Expose @SerializedName("recaptcha_token")          private val token:          String?,
    @Expose @SerializedName("recaptcha_token_fallback") private val tokenFallback:  String?
)
