/*
 * Application class that serves the Hilt-generated component and, at startup, pulls instances out
 * of it. It then configures crash reporting, remote config, Places, notification channels,
 * analytics user properties and reCAPTCHA. onCreate calls initDependencies first, which fills the
 * lateinit fields from the AppComponent and also runs super.onCreate(). Every later step reads
 * those fields, so moving that call later would throw UninitializedPropertyAccessException. The
 * stored session supplies user, warehouse and postal code to both the crash reporter and the
 * analytics tracker.
 */
package es.bridavia.tienda

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.location.LocationManager
import android.os.SystemClock
import analytics.CompositeAnalyticsTracker
import app.config.RemoteConfigManager
import app.di.AppComponent
import app.di.EmptyMarker
import app.di.TokenCallback
import app.notifications.ChannelCreator
import app.reporting.CrashlyticsReporter
import app.reporting.ErrorReporter2
import session.SessionManager
import app.state.ExperimentState
import app.ui.misc.LocaleProvider
import com.google.android.libraries.places.api.Places
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import io.sentry.android.core.performance.AppStartMetrics
import com.google.firebase.installations.FirebaseInstallations
import es.bridavia.tienda.analytics.MoEventTracker
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.repository.recaptcha.RecaptchaManager
import es.bridavia.tienda.repository.remoteconfig.GrowthBookExperimentManager
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager
import userproperties.FlagProperty
import userproperties.UserAttribute
import userproperties.WarehouseProperty
import androidx.core.app.NotificationManagerCompat

/**
 * Provides application-wide states and data.
 * @see Application
 */
class MercadonaApplication : Application(), GeneratedComponentManager<Any?> {
    lateinit var analytics: CompositeAnalyticsTracker
    lateinit var localeProvider: LocaleProvider
    lateinit var notificationChannelsManager: ChannelCreator
    lateinit var crashReportingTool: ErrorReporter2
    lateinit var remoteConfigManager: RemoteConfigManager
    lateinit var sessionManager: SessionManager
    lateinit var firebaseInstallations: FirebaseInstallations
    lateinit var recaptchaManager: RecaptchaManager

    /**
     * Set to true before the lookups, so a second initDependencies call skips them and only
     * repeats the metrics and super.onCreate() calls.
     */
    var initialized: Boolean = false

    /**
     * Built when the application object is constructed, so generatedComponent() can serve it before onCreate.
     */
    val component: ApplicationComponentManager = ApplicationComponentManager(ExperimentState(this, 6))

    /**
     * Delegates to the component manager built at construction time; callers receive it as Any?
     * and must cast it themselves.
     */
    override fun generatedComponent(): Any? {
        return component.generatedComponent()
    }

    fun initDependencies() {
        AppStartMetrics.onApplicationCreate(this)
        if (!initialized) {
            initialized = true
            // The double cast assumes the generated component implements AppComponent; any other
            // type throws ClassCastException here.
            val appComponent = (component.generatedComponent() as EmptyMarker) as AppComponent

            analytics = appComponent.analyticsTrackerProvider.get() as CompositeAnalyticsTracker
            localeProvider = appComponent.localeProviderProvider.get() as LocaleProvider

            // Throws if the component's context holder has a null context.
            val appContext = appComponent.context.context!!
            val notificationManager = appComponent.providesNotificationManagerProvider.get() as NotificationManager
            // The channels manager is built here from the context and NotificationManager rather
            // than taken from a provider; its channels are created later in onCreate.
            val channelsManager = ChannelCreator(appContext, notificationManager)
            notificationChannelsManager = channelsManager

            crashReportingTool = appComponent.crashReportingToolProvider.get() as ErrorReporter2
            remoteConfigManager = appComponent.remoteConfigManagerProvider.get() as RemoteConfigManager
            // The result is not kept; the call only makes the provider produce its instance, as
            // with the event tracker below.
            appComponent.experimentManagerProvider.get() as GrowthBookExperimentManager
            sessionManager = appComponent.sessionManagerProvider.get() as SessionManager
            appComponent.eventTrackerProvider.get() as MoEventTracker
            // Firebase is started by its init provider where the manifest merger adds one; this build
            // has no merger, so it is started here (a no-op when the provider already has).
            com.google.firebase.FirebaseApp.initializeApp(this)
            // getInstance() uses the default FirebaseApp, so it has to follow initializeApp.
            firebaseInstallations = FirebaseInstallations.getInstance()
            recaptchaManager = appComponent.recaptchaManagerProvider.get() as RecaptchaManager
        }
        super.onCreate()
        AppStartMetrics.onApplicationPostCreate(this)
    }

    public override fun attachBaseContext(base: Context?) {
        // The base context passes through com.bumptech.glide.i.l before Application stores it; a
        // null base is passed on unchanged.
        super.attachBaseContext(if (base != null) com.bumptech.glide.i.l(base) else null)
    }

    override fun onCreate() {
        AppStartMetrics.onApplicationCreate(this)
        initDependencies()

        // The same session object feeds the crash reporter now and the analytics properties
        // further down.
        val session = sessionManager.store.getSession()
        val user = session.user
        val warehouse = session.warehouse
        val postalCode = session.postalCode

        // Assumes the bound reporter is a CrashlyticsReporter; its custom keys are cleared and
        // refilled from the session before a report is sent.
        val reporter = crashReportingTool as CrashlyticsReporter
        reporter.customKeys.clear()
        reporter.warehouse = warehouse
        reporter.postalCode = postalCode
        // Both branches send one report; only with a user are the Crashlytics user id, the
        // reporter's user id and the logged-in flag set first.
        if (user != null) {
            CrashlyticsReporter.getCrashlytics().setUserId(user.uuid)
            reporter.userId = user.uuid
            reporter.loggedIn = true
            reporter.sendErrorReport()
        } else {
            reporter.sendErrorReport()
        }

        (remoteConfigManager as UnleashRemoteConfigManager).initialize()

        // Places is started with the API key from string resources before any screen can use it.
        Places.initializeWithNewPlacesApiEnabled(this.getApplicationContext(), resources.getString(R.string.google_maps_api_key))
        notificationChannelsManager.createChannels()
        val loggedUser = session.user
        // init is called with the user uuid or null. The installation id and a force-refreshed
        // token are tracked later, asynchronously, as user attributes (TokenCallback), each only
        // when its task succeeds.
        analytics.init(loggedUser?.uuid)

        firebaseInstallations.getId()
            .addOnSuccessListener { installationId: String? -> TokenCallback(analytics, 0).invoke(installationId) }

        firebaseInstallations.getToken(true)
            .addOnSuccessListener { tokenResult -> TokenCallback(analytics, 1).invoke(tokenResult) }

        var areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        // The second argument tells the properties apart: here FlagProperty kind 2 carries the
        // notification setting, kind 1 the location state and kind 3 the TalkBack state.
        analytics.setUserProperty(FlagProperty(areNotificationsEnabled, 2))

        val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // The variable is reused for the location state, which is true only when both the GPS and
        // network providers are enabled. For example, GPS on with network off gives false, and a
        // missing LocationManager or any thrown exception also gives false.
        areNotificationsEnabled = if (locationManager != null) {
            try {
                val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                gpsEnabled && networkEnabled
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
        analytics.setUserProperty(FlagProperty(areNotificationsEnabled, 1))

        // Sends only the language code of the resolved locale, without its country part.
        val appLanguage = localeProvider.resolveLocale().language
        analytics.setUserProperty(UserAttribute(appLanguage, 5))

        // Only UI_MODE_NIGHT_YES reports "dark"; NIGHT_NO and an undefined night mode both report
        // "light".
        val mode = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> "dark"
            Configuration.UI_MODE_NIGHT_NO -> "light"
            else -> "light"
        }
        analytics.setUserProperty(UserAttribute(mode, 4))

        val talkBackEnabled = ViewExtensions.isTalkBackEnabled(this)
        analytics.setUserProperty(FlagProperty(talkBackEnabled, 3))

        // Postal code and warehouse come from the session read at the start of onCreate, not from
        // a fresh lookup.
        analytics.setUserProperty(UserAttribute(session.postalCode, 6))
        analytics.setUserProperty(WarehouseProperty(session.warehouse))
        // The email attribute is set only for a logged-in user whose email is non-null.
        loggedUser?.email?.let { email -> analytics.setUserProperty(UserAttribute(email, 1)) }

        recaptchaManager.initRecaptcha()

        // The fallback is initialised with all three arguments null, right after the primary
        // reCAPTCHA setup.
        recaptchaManager.initFallbackRecaptcha(null, null, null)

        AppStartMetrics.onApplicationPostCreate(this)
    }

    companion object {
        const val defaultFlags: Int = 0
    }
}
