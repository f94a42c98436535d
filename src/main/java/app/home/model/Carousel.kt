/*
 * Serializable HomeSection that carries exactly one HomeProductList as its value.
 */
package app.home.model

import kotlinx.serialization.Serializable

@Serializable
data class Carousel(val value: HomeProductList): HomeSection {

	companion object
}
