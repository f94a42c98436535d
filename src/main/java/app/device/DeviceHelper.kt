/*
 * Provides device checks and notification helpers built around a held Context. Two companion
 * functions do the static work. checkForBinary looks for a named file in each path returned by
 * q7.a_2.a(). showNotification posts a notification whose id, channel and grouping come from flag
 * bits. The instance methods ask the PackageManager whether any listed package is installed, and
 * cancel the active notifications of one group. showNotification and both instance methods
 * dereference the context with !!, so a helper built with a null context through the
 * three-argument constructor throws a NullPointerException there.
 */
package app.device

import android.app.NotificationManager
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.net.ConnectivityManager
import android.os.Build
import android.service.notification.StatusBarNotification
import es.bridavia.tienda.R
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DeviceHelper {

    /**
     * Set once by either constructor; the two-argument constructor also uses it to choose which
     * context to keep.
     */
    val kind: Int

    @JvmField val context: Context?

    constructor(ctx: Context, kind: Int) {
        this.kind = kind
        // Kind 14 keeps the application context, which lives as long as the application, instead
        // of ctx; any other kind keeps ctx itself.
        this.context = if (kind != 14) ctx else ctx.applicationContext
    }

    /** Keeps the given context as it is; it may be null. */
    constructor(context: Context?, kind: Int, asIs: Boolean) {
        this.kind = kind
        this.context = context
    }

    companion object {
        @JvmStatic
        fun checkForBinary(binaryName: String): Boolean {
            var found = false
            // The loop has no early exit, so every path is checked, io.sentry.config.a_2.F() runs
            // once per path where the file exists, and the result is true if at least one matched;
            // an empty path list gives false.
            for (binPath in q7.a_2.a()) {
                val message = binPath + binaryName
                // File(parent, child) joins the two parts, so path "/a/" with name "x" tests
                // "/a/x".
                if (File(binPath, binaryName).exists()) {
                    message.plus(" binary detected!")
                    io.sentry.config.a_2.F()
                    found = true
                }
            }
            return found
        }

        @JvmStatic
        fun showNotification(
            helper: DeviceHelper,
            id: Int,
            title: String?,
            text: String?,
            bannerImageUrl: String?,
            contentIntent: PendingIntent?,
            flags: Int,
        ) {
            var notificationId = id
            var channelId = "chat_msg_notification_channel_id"
            // Bit 0x1 replaces the caller's id with the current time in milliseconds truncated to
            // an Int, so successive calls usually get distinct ids instead of replacing one
            // another.
            if ((flags and 1) != 0) {
                notificationId = System.currentTimeMillis().toInt()
            }
            // Bit 0x2 switches from the chat channel to the order channel; on Android 8 and later
            // the channel must already exist for the notification to appear.
            if ((flags and 2) != 0) {
                channelId = "order_notification_channel_id"
            }
            val bigTextStyle = NotificationCompat.BigTextStyle().bigText(text)
            // Group key and summary: with bit 0x80 set there is no group instead of the banner
            // URL's. With bit 0x100 set, it is not the group's summary.
            val notification = NotificationCompat.Builder(helper.context!!, channelId)
                .setSmallIcon(R.drawable.ic_logo_push)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setStyle(bigTextStyle)
                .setGroup(if ((flags and 0x80) != 0) null else bannerImageUrl)
                .setGroupSummary((flags and 0x100) == 0)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(contentIntent)
                .build()
            // notify replaces any shown notification with the same id. With flags 0 the given id
            // and the chat channel are used, bannerImageUrl is the group key, and the notification
            // is that group's summary.
            NotificationManagerCompat.from(helper.context).notify(notificationId, notification)
        }
    }

    /**
     * Calls getPackageInfo for every id: a NameNotFoundException means the package is absent and
     * is ignored, while a hit is logged and sets the result. Checking continues after a hit, so
     * each installed id gets its own log line; an empty list gives false.
     */
    fun isAnyPackageInstalled(alternatePackageId: ArrayList<String>): Boolean {
        val pm = context!!.packageManager
        var hasSystemManagementApp = false
        for (packageId in alternatePackageId) {
            try {
                pm.getPackageInfo(packageId, 0)
                io.sentry.config.a_2.u("$packageId ROOT management app detected!")
                hasSystemManagementApp = true
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
        }
        return hasSystemManagementApp
    }

    fun cancelGroup(group: String) {
        val notificationManager = context!!.getSystemService(NotificationManager::class.java)!!
        // activeNotifications lists only notifications posted by this app; a null array is treated
        // as empty.
        val activeNotifications = notificationManager.activeNotifications
        val activeNotificationsList: List<StatusBarNotification> = activeNotifications?.toList() ?: emptyList()
        activeNotificationsList.forEach {
            if (it.notification.group == group) {
                // Cancelling by tag and id together matches how each notification was keyed when
                // posted; notifications with no group never equal the given group string.
                notificationManager.cancel(it.tag, it.id)
            }
        }
    }
}
