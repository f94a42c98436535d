package es.bridavia.tienda.manager.remote

/**
 * The GrowthBook experiment on how the lists tab shows shopping lists.
 */
object SegmentedListsExperiment {
    /** The experiment's variants, each under the key GrowthBook answers with. */
    enum class SegmentedListsValue(val key: String) {
        NO_SEGMENTED("no_segmented"),
        FILTER("filter"),
    }
}
