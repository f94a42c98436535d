/*
 * Wraps a highlighted product list as a home section, shortening its toString.
 */
package app.home.model

import kotlinx.serialization.Serializable

@Serializable
data class HighlightedProductListSection(val value: HomeHighlightedProductList) : HomeSection {
    override fun toString(): String = "HighlightedList(value=$value)"
}
