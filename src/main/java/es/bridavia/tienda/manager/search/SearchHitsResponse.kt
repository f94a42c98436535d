/*
 * Holds the list of search hits decoded from a serialized response.
 */
package es.bridavia.tienda.manager.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchHitsResponse(
    @JvmField val hits: List<SearchHit>
)
