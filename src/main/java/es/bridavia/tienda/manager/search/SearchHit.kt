/*
 * Decoded comparison-search hit: product id plus category tree, empty if absent.
 */
package es.bridavia.tienda.manager.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchHit(
    val id: String,
    val categories: List<SearchHitCategory> = emptyList(),
)
