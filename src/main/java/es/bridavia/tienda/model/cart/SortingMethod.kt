package es.bridavia.tienda.model.cart

import kotlinx.serialization.Serializable

/**
 * How cart and list lines are ordered. Callers dispatch on the ordinal (0 and 2 give a flat list,
 * 1 groups by category), so the order of the constants matters.
 */
@Serializable
enum class SortingMethod {
    BY_DATE,
    BY_CATEGORY,
    BY_RELEVANCE;

    /** The name sent to analytics: the constant's name in lower case. */
    val value: String get() = name.lowercase()
}
