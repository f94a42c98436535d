package app.session.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.user.User
import kotlinx.serialization.Serializable

/**
 * Gson reads the "customer" key into user; kotlinx.serialization expects "user".
 */
@Serializable
data class RegisterResponse(
    @SerializedName("auth")
    @Expose
    val auth: AuthCredentials,
    @SerializedName("customer")
    @Expose
    val user: User
)
