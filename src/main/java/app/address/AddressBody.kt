package app.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Address input values together with their coordinates.
 */
@Serializable
data class AddressBody(
    @Expose
    @SerializedName("flow_id")
    val flowId: String,
    @Expose
    @SerializedName("street")
    val street: String,
    @Expose
    @SerializedName("number")
    val number: String,
    @Expose
    @SerializedName("postal_code")
    val postalCode: String,
    @Expose
    @SerializedName("town")
    val town: String,
    @Expose
    @SerializedName("detail")
    val detail: String,
    @Expose
    @SerializedName("comments")
    val comments: String,
    @Expose
    @SerializedName("latitude")
    val latitude: Double,
    @Expose
    @SerializedName("longitude")
    val longitude: Double
)
