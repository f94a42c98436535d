package es.bridavia.tienda.modules.payments.services

import android.app.Notification
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import es.bridavia.tienda.R
import initializers.ServiceLazyInitializer
import javax.inject.Inject
import notifications.NotificationBuilder
import servicebase.Hilt_TpvWebViewService
import servicebase.PaymentComponent

class TpvWebViewService : Hilt_TpvWebViewService(0) {

    val notificationBuilderLazy = lazy(ServiceLazyInitializer(this, 4))

    @Inject
    lateinit var paymentComponent: PaymentComponent
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val notification = createNotification()
        // From API 34 startForeground must be given the service's foreground type; older releases
        // use the two-argument call.
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(1, notification)
        }
        // If the process is killed, the system does not recreate this service on its own.
        return START_NOT_STICKY
    }

    private fun createNotification(): Notification {
        val builder = NotificationBuilder(this, "order_notification_channel_id")
        // Text goes through limitLength before it reaches the notification.
        builder.contentText =
            NotificationBuilder.limitLength(getString(R.string.payment_auth_inprogress_push_notification))
        builder.notification.icon = R.drawable.ic_logo_push
        // Low priority
        builder.priority = -1
        return builder.build()
    }

    companion object {
        var running = false
    }
}
