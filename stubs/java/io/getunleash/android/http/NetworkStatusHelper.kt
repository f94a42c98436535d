// Stand-in for the Unleash Android SDK's network helper (io.getunleash:unleash-android): only the
// two static members that the app's merged callback classes call.
package io.getunleash.android.http

import java.util.Timer
import kotlin.concurrent.schedule

object NetworkStatusHelper {
    /** The network is back: run the waiting action. */
    @JvmStatic
    fun b(onAvailable: () -> Unit) = onAvailable()

    /** Runs the action once after the delay, on a background timer. */
    @JvmStatic
    fun c(delayMs: Long, action: () -> Unit): Any = Timer("unleash-retry", true).schedule(delayMs) { action() }
}
