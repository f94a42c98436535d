package es.bridavia.tienda.modules.push.services

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.device.DeviceHelper
import es.bridavia.tienda.R

/**
 * Posts a push as a notification in the chat messages channel, under the messaging service's
 * call: a given id replaces the notification posted under it (a chat's summary); without one each
 * push gets its own. Notifications of one groupKey (a chat) are grouped.
 */
internal fun DeviceHelper.showNotification(
    id: Int = System.currentTimeMillis().toInt(),
    title: String?,
    message: String?,
    groupKey: String? = null,
    pendingIntent: PendingIntent?,
) {
    val context = context ?: return
    val notification = NotificationCompat.Builder(context, "chat_msg_notification_channel_id")
        .setSmallIcon(R.drawable.ic_logo_push)
        .setContentTitle(title)
        .setContentText(message)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        .setAutoCancel(true)
        .setContentIntent(pendingIntent)
        .apply { if (groupKey != null) setGroup(groupKey) }
        .build()
    NotificationManagerCompat.from(context).notify(id, notification)
}
