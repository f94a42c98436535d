package es.bridavia.tienda.analytics.common

import java.io.Serializable

data class ProductEventProperties(
    val position: Int,
    val sectionId: String? = null,
    val sectionName: String? = null,
    val sectionPosition: Int? = null,
    val page: String? = null,
    val campaign: String? = null
): Serializable {
    /**
     * Prefers sectionId and falls back to sectionName only when the id is null.
     */
    val section: String? = sectionId ?: sectionName
}
