package pushnotification

import analytics.NamedProperties
import android.content.Intent
import android.net.Uri
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.model.push.PushNotificationData
import es.bridavia.tienda.modules.push.fragment.PushNotificationManagerFragment
import es.bridavia.tienda.modules.startup.activity.StartupActivity

/**
 * Routes a tapped push: its analytics event (if it has one) is tracked, then its link opens
 * through the app's launcher, which sends it where the link says (a push without a link opens the
 * app), and this screen closes.
 */
class PushNotificationManagerPresenter(
    private val pushNotificationData: PushNotificationData,
    dependencies: PresenterDependencies,
) : BasePresenter<PushNotificationManagerView>(dependencies) {

    override fun onStart() {
        pushNotificationData.event?.let { event ->
            dependencies.analytics.track(PushEvent(event.name, event.properties))
        }
        val fragment = view as PushNotificationManagerFragment? ?: return
        val context = fragment.context ?: return
        val intent = Intent(context, StartupActivity::class.java)
        pushNotificationData.url?.let { url ->
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        fragment.activity?.finish()
    }

    /** The event a push carries, tracked under its own name and properties. */
    private class PushEvent(private val eventName: String, private val eventProperties: Map<String, String>?) :
        NamedProperties() {
        override fun name2(): String = eventName

        override fun properties(): Map<String, Any?>? = eventProperties
    }
}
