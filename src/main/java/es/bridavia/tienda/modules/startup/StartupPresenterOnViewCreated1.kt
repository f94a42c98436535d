/*
 * Decides what startup does once remote configuration is ready. On a first launch with the
 * DeferredDeeplink flag on, it starts an install referrer lookup; otherwise it calls
 * handleRestriction. Both paths set "isFistTimeOpened" to false, so every launch after that takes
 * the handleRestriction path. Each outcome of the lookup goes to the listener built with the
 * fragment, which decides what follows.
 */
package es.bridavia.tienda.modules.startup

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.media3.exoplayer.l1_2
import d5.a_2
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.modules.startup.fragment.StartupFragment
import kotlinx.coroutines.withTimeoutOrNull
import referrer.InstallReferrerListener

internal suspend fun StartupPresenter.onViewCreated1() {
    // Waits at most 15 seconds. On timeout the null result is ignored and startup continues
    // anyway.
    withTimeoutOrNull(15000L) {
        waitUntilInitialized2()
    }
    // A missing preference reads as true, so a fresh install counts as a first launch.
    val shouldOpenInstallReferrer =
        dependencies.remoteConfigManager.isBooleanEnabled(BooleanRemoteConfig.DeferredDeeplink) &&
            sessionManager.preferencesHelper.getPreferences().getBoolean("isFistTimeOpened", true)
    when {
        shouldOpenInstallReferrer -> {
            sessionManager.preferencesHelper.getPreferences().edit().putBoolean("isFistTimeOpened", false).apply()
            (view as? StartupFragment)?.let { fragment ->
                val context = fragment.context
                    ?: throw IllegalArgumentException("Please provide a valid Context.")
                // A fragment with no context throws, and a view that is not a StartupFragment
                // skips the lookup entirely.
                val referrerClient = l1_2(context)
                fragment.referrerClient = referrerClient
                val listener = InstallReferrerListener(fragment, 12)
                val applicationContext = referrerClient.c as Context
                val clientState = referrerClient.b
                // Branches on referrerClient.b: 2 with d and e both set passes 0 to listener.M, 1
                // or 3 passes 3, and any other value tries to bind.
                if (clientState == 2 && referrerClient.d != null && referrerClient.e != null) {
                    listener.M(0)
                } else if (clientState == 1) {
                    listener.M(3)
                } else if (clientState == 3) {
                    listener.M(3)
                } else {
                    // Binds to the Play Store install referrer service
                    val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
                    intent.component = ComponentName(
                        "com.android.vending",
                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
                    )
                    val services = applicationContext.packageManager.queryIntentServices(intent, 0)
                    val serviceInfo = if (!services.isNullOrEmpty()) services[0].serviceInfo else null
                    // Only the first matching service is checked. It must belong to
                    // com.android.vending with a versionCode of at least 80837300, and a missing
                    // package counts as unsupported.
                    val isPlayStoreSupported = serviceInfo != null &&
                        "com.android.vending" == serviceInfo.packageName &&
                        serviceInfo.name != null &&
                        try {
                            applicationContext.packageManager
                                .getPackageInfo("com.android.vending", 128).versionCode >= 80837300
                        } catch (e: PackageManager.NameNotFoundException) {
                            false
                        }
                    if (isPlayStoreSupported) {
                        val serviceIntent = Intent(intent)
                        val serviceConnection = a_2(referrerClient, listener)
                        referrerClient.e = serviceConnection
                        // A SecurityException resets b to 0 and passes 4. The null result then
                        // skips the false check, so the listener is called only once.
                        val isBound = try {
                            applicationContext.bindService(serviceIntent, serviceConnection, 1)
                        } catch (e: SecurityException) {
                            referrerClient.b = 0
                            listener.M(4)
                            null
                        }
                        if (isBound == false) {
                            referrerClient.b = 0
                            listener.M(1)
                        }
                    } else {
                        referrerClient.b = 0
                        listener.M(2)
                    }
                }
            }
        }
        else -> {
            // The flag is cleared on this path too, so turning DeferredDeeplink on later starts no
            // lookup for an existing install.
            sessionManager.preferencesHelper.getPreferences().edit().putBoolean("isFistTimeOpened", false).apply()
            handleRestriction()
        }
    }
}
