package events

import analytics.NamedProperties

/** An alert dialog was shown; kind says which (the cart's checkout refused as a bad request is 20). */
class DialogViewEvent(private val kind: Int) : NamedProperties() {
    override fun name2(): String = "alert_view"

    override fun properties(): Map<String, Any?> = mapOf("kind" to kind)
}
