/*
 * Value holder for a coordinate with an optional postal code and town; equality and hashing cover
 * all three fields.
 */
package app.model.serializers

import es.bridavia.tienda.repository.geocoding.MapCoordinates

class AddressMini(
    val coordinates: MapCoordinates,
    val postalCode: String?,
    val town: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressMini) return false
        if (coordinates != other.coordinates) return false
        if (postalCode != other.postalCode) return false
        if (town != other.town) return false
        return true
    }

    override fun hashCode(): Int {
        var result = coordinates.hashCode()
        // Each null field adds 0; for example, coordinates hash 1 with both fields null gives 961.
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (town?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddressMini(coordinates=$coordinates, postalCode=$postalCode, town=$town)"
    }
}
