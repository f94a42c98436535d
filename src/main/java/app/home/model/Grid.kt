/*
 * Serializable HomeSection that wraps a single HomeProductList in its value field.
 */
package app.home.model

import kotlinx.serialization.Serializable

@Serializable
data class Grid(val value: HomeProductList): HomeSection {

	companion object
}
