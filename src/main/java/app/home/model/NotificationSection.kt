/*
 * Wraps one home notification as a home section, giving it a short toString label.
 */
package app.home.model

import es.bridavia.tienda.model.home.HomeNotification
import kotlinx.serialization.Serializable

@Serializable
data class NotificationSection(val value: HomeNotification) : HomeSection {
    override fun toString(): String = "Notification(value=$value)"
}
