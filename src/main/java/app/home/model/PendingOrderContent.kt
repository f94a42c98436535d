/*
 * Serializable holder for a list of PendingOrderItem entries.
 */
package app.home.model

import kotlinx.serialization.Serializable

@Serializable
data class PendingOrderContent(
    @JvmField val items: List<PendingOrderItem>
)
