/*
 * Receives Firebase Cloud Messaging callbacks: new tokens are handed to RegisterPushToken, and
 * data messages become system notifications. onMessageReceived filters messages and then calls
 * showNotification, which turns the data map into push data and picks a branch from its deeplink
 * restriction. Chat pushes post one notification per message plus a group summary, both keyed by
 * the chat id. Every other push posts a single notification. Each notification opens
 * PushNotificationManagerActivity with the push data as an extra.
 */
package es.bridavia.tienda.modules.push.services

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.google.firebase.messaging.RemoteMessage
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.R
import es.bridavia.tienda.actions.RegisterPushToken
import es.bridavia.tienda.modules.customersupport.activity.ChatActivity
import es.bridavia.tienda.modules.push.activity.PushNotificationManagerActivity
import es.bridavia.tienda.modules.startup.DeepLinkRestriction
import javax.inject.Inject
import app.push.HiltMessagingService
import app.device.DeviceHelper
import org.slf4j.helpers.i
import pushnotification.DeeplinkInfo
import pushnotification.params
import pushnotification.parsePushData
import pushnotification.restriction
import app.reporting.ErrorReporter2 as CrashReportingTool

@AndroidEntryPoint
class MercadonaFirebaseMessagingService : HiltMessagingService() {
    @Inject
    lateinit var crashReportingTool: CrashReportingTool

    @Inject
    lateinit var moNotificationManager: DeviceHelper

    @Inject
    lateinit var registerPushToken: RegisterPushToken

    @Inject
    lateinit var mapper: DeeplinkInfo

    /**
     * Called by Firebase when the device token changes, so the backend receives every new token.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        registerPushToken.register(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        try {
            // Returns without posting when the empty-data check passes, or on API 33+ when
            // POST_NOTIFICATIONS is not granted (checkSelfPermission returns 0 only for
            // PERMISSION_GRANTED).
            if (i.w(message.data.isEmpty()) ||
                Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0
            ) return
            showNotification(message)
        } catch (error: Exception) {
            // Any failure while building or posting the notification is reported and swallowed, so
            // one bad message cannot crash the service.
            crashReportingTool.recordException(error)
        }
    }

    fun showNotification(message: RemoteMessage) {
        val incomingUrl = message.data["url"]
        val incomingModuleName = message.data["event"]
        val incomingTitle = message.data["title"]
        val incomingBody = message.data["body"]
        val pushData = mapper.parsePushData(incomingUrl, incomingModuleName, incomingTitle, incomingBody)
        // The deeplink is built from the parsed URL, so its restriction and params follow what
        // parsePushData produced.
        val deeplink = DeeplinkInfo(pushData.url)

        when (deeplink.restriction) {
            DeepLinkRestriction.CHAT -> {
                // Posts nothing while the chat screen is open.
                if (ChatActivity.isOpen) {
                    return
                }
                // Without a chat_id parameter, every such message falls into one shared "chat"
                // group.
                val chatId = deeplink.params?.get("chat_id") ?: "chat"
                // Falls back to the service itself when the helper has no context.
                val context = moNotificationManager.context ?: this

                val intent = Intent(context, PushNotificationManagerActivity::class.java)
                intent.putExtra("EXTRA_PUSH_NOTIFICATION_DATA", pushData)
                // Uses chatId.hashCode() as the request code, so all messages of one chat share
                // one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras: after two
                // messages for chat 42, tapping either opens the second one's data.
                this.moNotificationManager.showNotification(
                    title = pushData.title ?: message.notification?.title,
                    message = pushData.body ?: message.notification?.body,
                    groupKey = chatId,
                    pendingIntent = PendingIntent.getActivity(
                        context,
                        chatId.hashCode(),
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    ),
                )

                // Summary notification for the chat's group
                val summaryIntent = Intent(context, PushNotificationManagerActivity::class.java)
                summaryIntent.putExtra("EXTRA_PUSH_NOTIFICATION_DATA", pushData)
                this.moNotificationManager.showNotification(
                    id = chatId.hashCode(),
                    title = context.getString(R.string.chat_summary_title),
                    message = context.getString(R.string.chat_summary_body),
                    groupKey = chatId,
                    pendingIntent = PendingIntent.getActivity(
                        context,
                        chatId.hashCode(),
                        summaryIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    ),
                )
            }
            else -> {
                // No fallback here, unlike the chat branch.
                val context = moNotificationManager.context
                val intent = Intent(context, PushNotificationManagerActivity::class.java)
                intent.putExtra("EXTRA_PUSH_NOTIFICATION_DATA", pushData)
                // The request code comes from the current time truncated to 32 bits, so
                // notifications posted in different milliseconds keep their own PendingIntents and
                // extras. Title and body come from the notification block, not the data map.
                this.moNotificationManager.showNotification(
                    title = message.notification?.title,
                    message = message.notification?.body,
                    pendingIntent = PendingIntent.getActivity(
                        context,
                        System.currentTimeMillis().toInt(),
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    ),
                )
            }
        }
    }
}
