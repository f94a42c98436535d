// Stand-in for the Unleash Android SDK (io.getunleash:unleash-android), which no registry here
// serves: only the members the app calls. See DefaultUnleash.
package io.getunleash.android

/** The client's settings: the frontend API's URL and key, local storage and polling. */
class UnleashConfig(
    val appName: String,
    val proxyUrl: String?,
    val clientKey: String?,
    val localStorageEnabled: Boolean,
    val pollingEnabled: Boolean,
    val pollingIntervalMs: Long,
    val httpConnectionTimeoutMs: Long,
) {
    class Builder(private val appName: String) {
        private var proxyUrl: String? = null
        private var clientKey: String? = null
        /**
         * This flag is only stored. DefaultUnleash in this stub never reads it, so no toggles are
         * kept on disk whichever value is set.
         */
        private var localStorageEnabled = true
        private var pollingEnabled = true
        private var pollingIntervalMs = 60_000L
        private var httpConnectionTimeoutMs = 2_000L

        val localStorageConfig = LocalStorageConfig()
        val pollingStrategy = PollingStrategy()

        fun proxyUrl(url: String) = apply { proxyUrl = url }
        fun clientKey(key: String) = apply { clientKey = key }

        inner class LocalStorageConfig {
            fun enabled(enabled: Boolean) = this@Builder.apply { localStorageEnabled = enabled }
        }

        inner class PollingStrategy {
            fun enabled(enabled: Boolean) = this@Builder.apply { pollingEnabled = enabled }
            fun interval(ms: Long) = this@Builder.apply { pollingIntervalMs = ms }
            fun httpConnectionTimeout(ms: Long) = this@Builder.apply { httpConnectionTimeoutMs = ms }
        }

        fun build() = UnleashConfig(
            appName, proxyUrl, clientKey, localStorageEnabled, pollingEnabled, pollingIntervalMs, httpConnectionTimeoutMs
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder(appName: String) = Builder(appName)
    }
}
