package events

import analytics.NamedProperties
import es.bridavia.tienda.analytics.events.view.AddressDialogNoServiceViewEvent

/** The no-service dialog was shown for an address; reason says why (the cart's postal code by default). */
class NoServiceViewEvent @JvmOverloads constructor(
    private val reason: AddressDialogNoServiceViewEvent.Reason = AddressDialogNoServiceViewEvent.Reason.POSTAL_CODE,
) : NamedProperties() {
    override fun name2(): String = "address_dialog_no_service_view"

    override fun properties(): Map<String, Any?> = mapOf("reason" to reason.value)
}
