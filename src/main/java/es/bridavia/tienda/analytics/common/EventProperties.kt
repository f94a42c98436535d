package es.bridavia.tienda.analytics.common

import java.io.Serializable

/**
 * Java serialization fails unless all four property types are serializable too.
 */
data class EventProperties(
    val layout: EventLayout,
    val source: EventSource,
    val cartMode: EventCartMode,
    val productEventProperties: ProductEventProperties
) : Serializable {
    /** The product's part, under the name the impression trackers (SwitchFunction) read it by. */
    val productProperties: ProductEventProperties get() = productEventProperties
}
