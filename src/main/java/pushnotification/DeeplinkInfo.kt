package pushnotification

import app.holder.TaggedHolder
import es.bridavia.tienda.model.push.PushNotificationData
import es.bridavia.tienda.modules.startup.DeepLinkRestriction

/**
 * A push's link and payload, read through the app's deep link holder: DeeplinkInfo(url) matches
 * the link (its restriction and parameters); the messaging service's mapper (the holder built with
 * the JSON codec) parses the push's data.
 */
typealias DeeplinkInfo = TaggedHolder

/** The route the push's link asks for. */
val DeeplinkInfo.restriction: DeepLinkRestriction
    get() = getRestriction()

/** The link's parameters (its path placeholders and query). */
val DeeplinkInfo.params: Map<String, String>?
    get() = getParameters()

/** The push's data (url, event, title, body) as the notification carries it. */
fun DeeplinkInfo.parsePushData(url: String?, event: String?, title: String?, body: String?): PushNotificationData =
    parsePushNotification(url, event, title, body)
