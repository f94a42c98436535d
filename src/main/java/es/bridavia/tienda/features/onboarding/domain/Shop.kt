/*
 * A Serializable shop record with id, name, parking flag, coordinates, postal code and address.
 */
package es.bridavia.tienda.features.onboarding.domain

import java.io.Serializable

data class Shop(
    val id: Int,
    val name: String,
    val hasParking: Boolean,
    val latitude: Double,
    val longitude: Double,
    val postalCode: String,
    val address: String
) : Serializable
