/*
 * Reports the address map's opening under the event name "address_inaccurate_location_view". It
 * sends the address's postal code and town, the map coordinates, and the flow's name and id.
 */
package analytics

import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.repository.geocoding.MapCoordinates

/** The map opened because the address could not be located well enough. */
class InaccurateLocationEvent(
    val address: SuggestedAddress?,
    val coordinates: MapCoordinates,
    val source: app.analytics2.FlowType?,
    val flowId: String?,
) : NamedProperties() {
    override fun name2(): String = "address_inaccurate_location_view"

    /**
     * A null address or source keeps the postal_code, town or user_flow key, with a null value.
     */
    override fun properties(): Map<String, Any?>? = mapOf(
        "postal_code" to address?.postalCode,
        "town" to address?.town,
        "latitude" to coordinates.latitude,
        "longitude" to coordinates.longitude,
        "user_flow" to source?.flowName,
        "flow_id" to flowId,
    )
}
