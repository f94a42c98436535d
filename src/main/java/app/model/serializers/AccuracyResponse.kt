/*
 * Holds the result of a location accuracy check: the accuracy, a flow name, map bounds, a
 * coordinate and an optional suggested postal code. Gson maps it by the JSON keys in
 * @SerializedName, and it is also marked for kotlinx serialization.
 */
package app.model.serializers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.profile.Accuracy
import es.bridavia.tienda.repository.geocoding.MapBounds
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import kotlinx.serialization.Serializable

/**
 * The JSON key flow fills mapFlow, and suggested_postal_code may be missing, which leaves it null.
 */
@Serializable
class AccuracyResponse(
    @SerializedName("accuracy")
    @Expose
    val accuracy: Accuracy,
    @SerializedName("flow")
    @Expose
    val mapFlow: String,
    @SerializedName("bounds")
    @Expose
    val bounds: MapBounds,
    @SerializedName("location")
    @Expose
    val location: MapCoordinates,
    @SerializedName("suggested_postal_code")
    @Expose
    val suggestedPostalCode: String? = null
) {
    /**
     * Two responses are equal only when all five fields are equal, and two null postal codes count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccuracyResponse) return false
        if (accuracy != other.accuracy) return false
        if (mapFlow != other.mapFlow) return false
        if (bounds != other.bounds) return false
        if (location != other.location) return false
        if (suggestedPostalCode != other.suggestedPostalCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = accuracy.hashCode()
        result = 31 * result + mapFlow.hashCode()
        result = 31 * result + bounds.hashCode()
        result = 31 * result + location.hashCode()
        // A null postal code adds 0 before the 31× chaining, so hashCode stays consistent with
        // equals.
        result = 31 * result + (suggestedPostalCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccuracyResponse(accuracy=$accuracy, mapFlow=$mapFlow, bounds=$bounds, location=$location, suggestedPostalCode=$suggestedPostalCode)"
    }
}
