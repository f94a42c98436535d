/*
 * Immutable shop record, Serializable so it can be put in a Bundle. id and hasParking have no
 * getter, yet the generated equals and hashCode still compare all seven properties.
 */
package es.bridavia.tienda.features.onboarding.domain.model

import java.io.Serializable

data class Shop(
    private val id: Int,
    private val name: String,
    private val hasParking: Boolean,
    private val latitude: Double,
    private val longitude: Double,
    private val postalCode: String,
    private val address: String
) : Serializable {
    fun getAddress(): String {
        return address
    }

    fun getLatitude(): Double {
        return latitude
    }

    fun getLongitude(): Double {
        return longitude
    }

    fun getName(): String {
        return name
    }

    fun getPostalCode(): String {
        return postalCode
    }
}
