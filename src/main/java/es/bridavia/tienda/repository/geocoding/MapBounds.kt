/*
 * Holds a map area as its northeast and southwest corner coordinates, serializable by Gson,
 * kotlinx.serialization and Java.
 */
package es.bridavia.tienda.repository.geocoding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class MapBounds(
    @Expose @SerializedName("northeast") val northeast: MapCoordinates,
    @Expose @SerializedName("southwest") val southwest: MapCoordinates,
) : Serializable
