/*
 * Carries a push notification's link, event, title and body, each nullable.
 */
package es.bridavia.tienda.model.push

import java.io.Serializable

data class PushNotificationData(
    val url: String?,
    val event: PushNotificationEvent?,
    val title: String?,
    val body: String?,
) : Serializable
