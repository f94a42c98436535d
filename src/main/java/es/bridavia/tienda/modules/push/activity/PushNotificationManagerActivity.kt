/*
 * Reads the push payload that the notification's PendingIntent put in the launching intent and
 * shows a PushNotificationManagerFragment that receives it as an argument.
 */
package es.bridavia.tienda.modules.push.activity

import android.os.Build
import app.injection2.InjectedActivityBase
import bundles.BundleBuilder
import es.bridavia.tienda.model.push.PushNotificationData
import es.bridavia.tienda.modules.push.fragment.PushNotificationManagerFragment
import kotlin.Pair

class PushNotificationManagerActivity : InjectedActivityBase(24) {

    override fun initViews() {
        // API 33 added the typed getSerializableExtra overload; older releases use the untyped
        // call, and a safe cast turns a value of the wrong type into null.
        val pushNotificationData = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("EXTRA_PUSH_NOTIFICATION_DATA", PushNotificationData::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_PUSH_NOTIFICATION_DATA") as? PushNotificationData
        }
        if (pushNotificationData == null) {
            onMissingExtra("EXTRA_PUSH_NOTIFICATION_DATA")
        }

        // Still guarded after onMissingExtra, so a missing payload never reaches the fragment,
        // which requires it.
        if (pushNotificationData != null) {
            // Only add the fragment once, e.g. not again after a configuration change
            if (supportFragmentManager.findFragmentByTag(PushNotificationManagerFragment::class.java.name) == null) {
                val transaction = supportFragmentManager.beginTransaction()
                val fragment = PushNotificationManagerFragment()
                // The key must match the one PushNotificationManagerFragment reads in
                // onAttachReady.
                fragment.arguments = BundleBuilder.bundleOf(Pair("push_notification_data", pushNotificationData))
                transaction.replace(android.R.id.content, fragment, PushNotificationManagerFragment::class.java.name)
                transaction.commit()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
