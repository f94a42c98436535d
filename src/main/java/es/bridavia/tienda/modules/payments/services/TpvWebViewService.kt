/*
 * Keeps the service alive as a foreground service while a payment is in progress, using a
 * low-priority notification. Each start promotes it to the foreground under notification id 1.
 * Clients that bind receive a binder whose `service` returns this instance, so they can set
 * `listener` directly.
 */
package es.bridavia.tienda.modules.payments.services

import android.app.Notification
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.IBinder
import android.os.Build
import es.bridavia.tienda.R
import app.callbacks.TaskDispatcher as ServiceLazyInitializer
import javax.inject.Inject
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import servicebase.Hilt_TpvWebViewService
import servicebase.PaymentComponent

class TpvWebViewService : Hilt_TpvWebViewService(0) {

    val notificationBuilderLazy = lazy(ServiceLazyInitializer(this, 4))

    @Inject
    lateinit var paymentComponent: PaymentComponent

    /** The TPV screen shown while bound; the WebView's client tells it how the payment on the page ended. */
    var listener: webview.TpvWebViewListener? = null
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val notification = createNotification()
        // Android 14 (API 34) and later require a foreground service type, so the special-use type
        // is passed only there.
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(1, notification)
        }
        // The system does not recreate the service after killing it unless there are pending start
        // intents.
        return START_NOT_STICKY
    }

    /** Binding hands out this service, whose WebView keeps the gateway page while the bank is open. */
    override fun onBind(intent: Intent?): IBinder = TpvWebViewServiceBinder()

    inner class TpvWebViewServiceBinder : Binder() {
        val service: TpvWebViewService get() = this@TpvWebViewService
    }

    private fun createNotification(): Notification {
        // On Android 8 and later, the notification is shown only if this channel id has been
        // created.
        val builder = NotificationBuilder(this, "order_notification_channel_id")
        builder.setContentText(
            getString(R.string.payment_auth_inprogress_push_notification))
        builder.setSmallIcon(R.drawable.ic_logo_push)
        // Low priority
        builder.setPriority(-1)
        return builder.build()
    }

    companion object {
        @JvmField var isRunning = false
    }
}
