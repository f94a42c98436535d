package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PushTokenBody(
    @Expose @SerializedName("token")    private val token:  String
)
