/*
 * Names a push notification event with optional string properties; kotlinx encodes it through
 * PushNotificationEventSerializer.
 */
package es.bridavia.tienda.model.push

import serialization.PushNotificationEventSerializer
import java.io.Serializable

@kotlinx.serialization.Serializable(with = PushNotificationEventSerializer::class)
data class PushNotificationEvent(
    val name: String,
    val properties: Map<String, String>?,
) : Serializable
