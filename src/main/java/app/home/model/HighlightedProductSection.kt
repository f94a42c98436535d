/*
 * Wraps one highlighted product as a home section, shortening its toString.
 */
package app.home.model

import kotlinx.serialization.Serializable

@Serializable
data class HighlightedProductSection(val value: HomeHighlightedProduct) : HomeSection {
    override fun toString(): String = "Highlighted(value=$value)"
}
