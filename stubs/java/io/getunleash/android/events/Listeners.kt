// Stand-in for the Unleash Android SDK's event listeners (io.getunleash:unleash-android): only
// what the app implements or calls.
package io.getunleash.android.events

/** Any listener that DefaultUnleash.addUnleashEventListener takes. */
interface UnleashListener

/** The set of toggles changed. */
interface UnleashStateListener : UnleashListener {
    fun onStateChanged()
}

/** Toggles are available for the first time. */
interface UnleashReadyListener : UnleashListener {
    fun onReady()
}

/** Each fetch: toggles unchanged, toggles updated, or an error. */
interface UnleashFetcherHeartbeatListener : UnleashListener {
    fun onError(event: HeartbeatEvent)
    fun togglesChecked()
    fun togglesUpdated()
}

/** A failed fetch. */
class HeartbeatEvent(val message: String?)
