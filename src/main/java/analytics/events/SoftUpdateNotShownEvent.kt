package analytics.events

import analytics.NamedProperties
import es.bridavia.tienda.analytics.events.view.SoftUpdateNotShownReason

/** The in-app (soft) update prompt was not shown, and why. */
class SoftUpdateNotShownEvent(private val reason: SoftUpdateNotShownReason, private val kind: Int) : NamedProperties() {

    override fun name2(): String = "soft_update_not_shown"

    override fun properties(): Map<String, Any?> = mapOf("reason" to reason.value)
}
