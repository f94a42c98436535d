/*
 * The home section for pending orders. The secondary constructor wraps a bare item list in
 * PendingOrderContent.
 */
package app.home.model

import kotlinx.serialization.Serializable

@Serializable
data class PendingOrderSection(val content: PendingOrderContent) : HomeSection {
    constructor(list: List<PendingOrderItem>) : this(PendingOrderContent(list))

    override fun toString(): String = "PendingOrder(content=$content)"
}
