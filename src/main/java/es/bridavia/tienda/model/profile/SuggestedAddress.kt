package es.bridavia.tienda.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class SuggestedAddress(
    @SerializedName("street")
    @Expose
    val street: String? = null,
    @SerializedName("number")
    @Expose
    val number: String? = null,
    val detail: String? = null,
    @SerializedName("postal_code")
    @Expose
    val postalCode: String? = null,
    @SerializedName("town")
    @Expose
    val town: String? = null,
    val country: String? = null,
    @SerializedName("comments")
    @Expose
    val comments: String? = null,
    @SerializedName("latitude")
    @Expose
    val latitude: Double? = null,
    @SerializedName("longitude")
    @Expose
    val longitude: Double? = null,
    val isDefault: Boolean = true,
    val enteredManually: Boolean = false,
) : Serializable {

    fun formatTownAndPostalCode(): String {
        // A null part becomes empty but keeps the default ", " separator: "Madrid", "28001" gives
        // "Madrid, 28001"; a null postal code gives "Madrid, ".
        return listOf(town, postalCode).joinToString { it.orEmpty() }
    }
}
