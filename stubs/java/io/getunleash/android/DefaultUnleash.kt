// Stand-in for the Unleash Android SDK (io.getunleash:unleash-android), which no registry here
// serves: only the members the app calls. The flags come from the frontend API at the config's
// proxyUrl (the app reads it from the tienda.unleash.url setting; the stand-in server serves it),
// fetched at start and then polled; until a fetch succeeds, the bootstrap toggles answer.
package io.getunleash.android

import android.content.Context
import io.getunleash.android.data.Payload
import io.getunleash.android.data.Toggle
import io.getunleash.android.data.UnleashContext
import io.getunleash.android.data.Variant
import io.getunleash.android.events.HeartbeatEvent
import io.getunleash.android.events.UnleashFetcherHeartbeatListener
import io.getunleash.android.events.UnleashListener
import io.getunleash.android.events.UnleashReadyListener
import io.getunleash.android.events.UnleashStateListener
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class DefaultUnleash(
    private val androidContext: Context,
    private val unleashConfig: UnleashConfig,
) {
    /**
     * The toggles live only in memory here, because localStorageEnabled is never read. The SDK,
     * with local storage on, keeps the last toggles on disk and loads them again at start.
     */
    @Volatile
    private var toggles: Map<String, Toggle> = emptyMap()

    @Volatile
    private var context = UnleashContext(null, emptyMap())

    @Volatile
    private var ready = false

    private val listeners = CopyOnWriteArrayList<UnleashListener>()

    private var poller: ScheduledExecutorService? = null

    fun isEnabled(toggleName: String): Boolean = toggles[toggleName]?.enabled ?: false

    fun getVariant(toggleName: String): Variant = toggles[toggleName]?.variant ?: Variant("disabled", false)

    fun addUnleashEventListener(listener: UnleashListener) {
        listeners.add(listener)
    }

    fun removeUnleashEventListener(listener: UnleashListener) {
        listeners.remove(listener)
    }

    /** Uses the bootstrap toggles at once, then fetches, and keeps polling if polling is on. */
    fun start(eventListeners: List<UnleashListener> = emptyList(), bootstrap: List<Toggle> = emptyList()) {
        listeners.addAll(eventListeners)
        if (bootstrap.isNotEmpty()) {
            update(bootstrap.associateBy { it.name })
        }
        val executor = Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "unleash-fetcher").apply { isDaemon = true }
        }
        poller = executor
        val period = if (unleashConfig.pollingEnabled) unleashConfig.pollingIntervalMs else 0L
        if (period > 0) {
            executor.scheduleWithFixedDelay(::fetch, 0L, period, TimeUnit.MILLISECONDS)
        } else {
            executor.execute(::fetch)
        }
    }

    /** The next fetch asks for this context; once started, it fetches now. */
    fun setContextAsync(context: UnleashContext) {
        this.context = context
        poller?.execute(::fetch)
    }

    private fun fetch() {
        val base = unleashConfig.proxyUrl ?: return
        try {
            val query = buildList {
                add("appName=" + encode(unleashConfig.appName))
                context.userId?.let { add("userId=" + encode(it)) }
                context.properties.forEach { (key, value) -> if (value != null) add("properties[" + encode(key) + "]=" + encode(value)) }
            }.joinToString("&")
            val connection = URL(base + (if ('?' in base) "&" else "?") + query).openConnection() as HttpURLConnection
            connection.connectTimeout = unleashConfig.httpConnectionTimeoutMs.toInt()
            connection.readTimeout = unleashConfig.httpConnectionTimeoutMs.toInt()
            connection.setRequestProperty("Authorization", unleashConfig.clientKey ?: "")
            connection.setRequestProperty("Accept", "application/json")
            // No If-None-Match header is sent, so each poll downloads the whole body and compares
            // the parsed toggles with the held ones to choose togglesChecked or togglesUpdated.
            // The SDK sends its last ETag and takes a 304 answer as unchanged.
            val status = connection.responseCode
            if (status != 200) {
                heartbeat { it.onError(HeartbeatEvent("HTTP $status")) }
                return
            }
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            val fetched = parse(body)
            if (fetched == toggles) {
                heartbeat { it.togglesChecked() }
            } else {
                update(fetched)
                heartbeat { it.togglesUpdated() }
            }
        } catch (e: Exception) {
            heartbeat { it.onError(HeartbeatEvent(e.message)) }
        }
    }

    private fun update(newToggles: Map<String, Toggle>) {
        toggles = newToggles
        listeners.filterIsInstance<UnleashStateListener>().forEach { it.onStateChanged() }
        if (!ready) {
            ready = true
            listeners.filterIsInstance<UnleashReadyListener>().forEach { it.onReady() }
        }
    }

    private fun heartbeat(event: (UnleashFetcherHeartbeatListener) -> Unit) {
        listeners.filterIsInstance<UnleashFetcherHeartbeatListener>().forEach(event)
    }

    companion object {
        private fun encode(text: String) = URLEncoder.encode(text, "UTF-8")

        /** The frontend API's answer: {"toggles": [{name, enabled, variant: {name, enabled, payload}}]}. */
        private fun parse(body: String): Map<String, Toggle> {
            val array = JSONObject(body).optJSONArray("toggles") ?: return emptyMap()
            val result = LinkedHashMap<String, Toggle>()
            for (index in 0 until array.length()) {
                val item = array.getJSONObject(index)
                val name = item.getString("name")
                val variantJson = item.optJSONObject("variant")
                val payloadJson = variantJson?.optJSONObject("payload")
                val variant = if (variantJson == null) {
                    Variant("disabled", false)
                } else {
                    Variant(
                        name = variantJson.optString("name", "disabled"),
                        enabled = variantJson.optBoolean("enabled", false),
                        featureEnabled = item.optBoolean("enabled", false),
                        payload = payloadJson?.let { Payload(it.optString("type"), it.optString("value")) },
                    )
                }
                result[name] = Toggle(name, item.optBoolean("enabled", false), variant)
            }
            return result
        }

        /** Makes sure the client's cache folder exists. */
        @JvmStatic
        fun g(directory: File): Any = directory.isDirectory || directory.mkdirs()
    }
}
