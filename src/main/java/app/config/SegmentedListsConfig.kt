package app.config

import es.bridavia.tienda.manager.remote.SegmentedListsExperiment.SegmentedListsValue

/**
 * Identifies the lists segmented control experiment and its default value.
 */
object SegmentedListsConfig {
    val segmentedControlKey = "shop-segmented-control-lists"
    val value = SegmentedListsValue.List
    /**
     * Every SegmentedListsValue, as an array in declaration order.
     */
    val entries = SegmentedListsValue.entries.toTypedArray()
}
