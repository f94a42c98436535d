/*
 * Node of a hit's category tree. containsCategory checks this node and then its children
 * recursively, so id 5 nested under 2 matches 5.
 */
package es.bridavia.tienda.manager.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchHitCategory(
    val id: Int,
    val categories: List<SearchHitCategory> = emptyList(),
) {
    fun containsCategory(categoryId: Int): Boolean {
        if (id == categoryId) return true
        return categories.any { it.containsCategory(categoryId) }
    }
}
