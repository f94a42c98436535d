package permissionevents

import analytics.NamedProperties

/** The answer to the notifications permission asked after an order: granted (0) or denied (1). */
class PermissionResultEvent(private val result: Int) : NamedProperties() {

    override val name: String get() = "notification_permission_result"

    override val properties: Map<String, Any?> get() = mapOf("result" to if (result == 0) "granted" else "denied")
}
