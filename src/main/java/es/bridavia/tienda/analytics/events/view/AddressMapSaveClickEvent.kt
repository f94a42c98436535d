package es.bridavia.tienda.analytics.events.view

/**
 * Saving an address from the map screen; the tracker sends where the address came from and
 * whether a place id was known.
 */
object AddressMapSaveClickEvent {

    /** value is the name sent to analytics. */
    enum class Origin(val value: String) {
        FORM("form"),
        MAP("map"),
    }

    /** value is the name sent to analytics. */
    enum class PlaceId(val value: String) {
        EMPTY("empty"),
    }
}
