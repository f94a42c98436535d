/*
 * Holds one shop's identity, parking flag, coordinates and address, parsed from JSON with
 * snake_case keys by Gson and also usable with kotlinx.serialization.
 */
package es.bridavia.tienda.model.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class Shop(
    @SerializedName("id")
    @Expose
    val id: Int,
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("has_parking")
    @Expose
    val hasParking: Boolean,
    @SerializedName("latitude")
    @Expose
    val latitude: Double,
    @SerializedName("longitude")
    @Expose
    val longitude: Double,
    @SerializedName("postal_code")
    @Expose
    val postalCode: String,
    @SerializedName("address")
    @Expose
    val address: String,
) : Serializable
