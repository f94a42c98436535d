/*
 * Listens for system locale-change broadcasts, recreates notification channels and reports the
 * resolved locale's language to analytics. Dependencies come from the app component on the first
 * broadcast. Injection runs before the action check, so even ignored broadcasts initialise the
 * fields.
 */
package es.bridavia.tienda.common.broadcast.locale

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import analytics.CompositeAnalyticsTracker
import com.bumptech.glide.i
import di.AppComponent
import app.ui.misc.LocaleProvider
import app.notifications.ChannelCreator
import userproperties.UserAttribute

class LocaleChangeReceiver : BroadcastReceiver() {

    /**
     * These lateinit fields are set only inside injectDependencies; reading one before it runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var notificationChannelsManager: ChannelCreator
    lateinit var analytics: CompositeAnalyticsTracker
    lateinit var localeProvider: LocaleProvider

    /**
     * Volatile so that the unlocked first check sees a write made inside the lock by another
     * thread.
     */
    @Volatile
    var initialized = false
    val lock = Any()

    // Double-checked injection, done once on the first broadcast.
    fun injectDependencies(context: Context, intent: Intent) {

        // Skipping the lock once initialised keeps later broadcasts cheap, and the second check
        // stops a waiting thread from injecting again.
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    val component = i.k(context) as AppComponent
                    notificationChannelsManager = ChannelCreator(
                        context.applicationContext,
                        component.notificationManagerProvider.get(),
                    )
                    analytics = component.analyticsProvider.get()
                    localeProvider = component.localeProviderHolder.get()
                    component.errorReporterProvider.get()
                    initialized = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        injectDependencies(context, intent)
        if (intent.action != Intent.ACTION_LOCALE_CHANGED) {
            return
        }

        notificationChannelsManager.createChannels()

        analytics.trackPage(UserAttribute(localeProvider.resolveLocale().language, 5))
    }
}
