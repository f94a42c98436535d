/*
 * Supplies the remote experiment key, the fallback value and every selectable value for
 * segmented-control shop lists.
 */
package app.config

import es.bridavia.tienda.manager.remote.SegmentedListsExperiment.SegmentedListsValue

object SegmentedListsConfig {
    val key = "shop-segmented-control-lists"
    val defaultValue = SegmentedListsValue.NO_SEGMENTED
    val values = SegmentedListsValue.entries.toTypedArray()
}
