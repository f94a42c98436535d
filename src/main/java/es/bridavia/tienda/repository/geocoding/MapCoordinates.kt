package es.bridavia.tienda.repository.geocoding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.math.abs
import kotlin.math.roundToInt

@kotlinx.serialization.Serializable data class MapCoordinates(
    @Expose @SerializedName("latitude") val latitude: Double,
    @Expose @SerializedName("longitude") val longitude: Double,
) : Serializable {

    // Coordinates are considered equal when both axes differ by less than the tolerance
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapCoordinates) return false
        // Each axis tolerates a difference under 0.00001 degrees, so 40.416775 and 40.416780
        // compare equal.
        return abs(latitude - other.latitude) < .00001 && abs(longitude - other.longitude) < .00001
    }

    override fun hashCode(): Int {
        // Equality uses a tolerance, so no hash finer than a constant stays consistent with it.
        return 0
    }
}
