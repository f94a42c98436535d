/*
 * Wraps a DefaultUnleash client as the app's RemoteConfigManager, with typed getters that read
 * flags and variant payloads and fall back to each config's defaultValue when there is no payload.
 * initialize builds the Unleash context from the stored session, reads a per-user cached toggle
 * list (or Boolean defaults) as bootstrap, and starts the client. Unleash state-change callbacks
 * become one eagerly shared signal flow; observeChanges snapshots every configured toggle on each
 * signal and emits only when the snapshot differs from the one before. suspendUntilSynchronized
 * waits for the ready listener that initialize registers, so it returns early only after
 * initialize has run and the client reported ready.
 */
package es.bridavia.tienda.repository.remoteconfig

import android.os.Build
import cache.ConcurrentMapHolder
import com.google.firebase.Firebase
import com.google.firebase.perf.performance
import app.config.RemoteConfigManager
import app.config.RemoteConfigs
import es.bridavia.tienda.manager.file.FileFolder
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.manager.remote.DoubleRemoteConfig
import es.bridavia.tienda.manager.remote.JsonRemoteConfig
import es.bridavia.tienda.manager.remote.LongRemoteConfig
import es.bridavia.tienda.manager.remote.StringRemoteConfig
import es.bridavia.tienda.repository.file.DefaultFileManager as FileStore
import io.getunleash.android.DefaultUnleash
import io.getunleash.android.data.Toggle
import io.getunleash.android.data.UnleashContext
import io.getunleash.android.events.UnleashReadyListener
import io.getunleash.android.events.UnleashStateListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.reporting.ErrorReporter2
import app.session.UserSessionStore
import tracing.TraceScope

class UnleashRemoteConfigManager(
    @JvmField val unleash: DefaultUnleash,
    private val json: Json,
    private val errorReporter: ErrorReporter2,
    private val fileStore: FileStore,
    private val traceRegistry: ConcurrentMapHolder,
    private val sessionProvider: UserSessionStore,
    private val appVersion: String,
    @JvmField internal val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) : RemoteConfigManager {

    /**
     * Subfolder under filesDir holding the per-user bootstrap cache read by getInitialToggles.
     */
    private val folder = FileFolder.UNLEASH

    private var initialized = false

    /**
     * Set to true by the ready listener in initialize and never set back to false here, so once
     * ready, suspendUntilSynchronized returns at once.
     */
    private val syncState = MutableStateFlow(false)

    /**
     * Shared eagerly in scope from construction, so the listener is registered right away and
     * removed only when scope is cancelled; shareIn keeps no replay, so a collector sees only
     * signals sent after it subscribes, and the conflated buffer merges a burst of changes into
     * one pending Unit.
     */
    private val stateUpdatedFlow: SharedFlow<Unit> = callbackFlow {
        val listener = object : UnleashStateListener {
            override fun onStateChanged() {
                // The callback is not suspending, so trySend is used and a send that fails is
                // dropped.
                trySend(Unit)
            }
        }
        unleash.addUnleashEventListener(listener)
        // Keeps the producer open and unregisters the listener once the sharing coroutine is
        // cancelled.
        awaitClose { unleash.removeUnleashEventListener(listener) }
    }
        .buffer(Channel.CONFLATED)
        .shareIn(scope = scope, started = SharingStarted.Eagerly)

    /**
     * Reads the current enabled state and variant for every key in RemoteConfigs.ALL_CONFIGS into
     * the serializable model; observeChanges calls it once per state signal to compare snapshots.
     */
    private fun buildToggleList(): List<UnleashToggle> {
        val toggles = mutableListOf<UnleashToggle>()
        for (config in RemoteConfigs.ALL_CONFIGS) {
            val variants = unleash.getVariant(config.key)
            toggles.add(
                UnleashToggle(
                    key = config.key,
                    enabled = unleash.isEnabled(config.key),
                    unleashVariant = UnleashVariant(
                        name = variants.name,
                        enabled = variants.enabled,
                        unleashPayload = variants.payload?.let {
                            // A variant without a payload is stored with a null unleashPayload.
                            UnleashPayload(
                                type = it.type,
                                value = it.value
                            )
                        }
                    )
                )
            )
        }
        return toggles
    }

    private suspend fun getInitialToggles(userId: String?): List<Toggle> {
        // A null or blank userId shares one anonymous file: "abc" gives "unleash_abc.cache", while
        // "" or null gives "unleash_anonymous.cache".
        val filename = "unleash_${userId?.ifBlank { null } ?: "anonymous"}.cache"
        val content = fileStore.readFromFile(filename, fileStore.context.filesDir, folder.path)

        return try {
            // A missing or blank file falls back to defaults without reporting an error.
            if (!content.isNullOrBlank()) {
                json.decodeFromString(ListSerializer(UnleashToggle.serializer()), content).map { it.toToggle() }
            } else {
                defaultToggles()
            }
        } catch (e: IllegalArgumentException) {
            val customError =
                IllegalArgumentException("Unleash - ${e.message} with content: ${content.orEmpty().ifEmpty { "empty" }.take(15)}")
            errorReporter.recordException(customError)
            defaultToggles()
        }
    }

    /**
     * Covers only BooleanRemoteConfig entries, each enabled per its defaultValue and without a
     * variant.
     */
    private fun defaultToggles(): List<Toggle> {
        val toggles = mutableListOf<Toggle>()
        for (config in BooleanRemoteConfig.entries) {
            toggles.add(UnleashToggle(config.key, config.defaultValue, null).toToggle())
        }
        return toggles
    }

    override fun isBooleanEnabled(config: BooleanRemoteConfig): Boolean {
        return unleash.isEnabled(config.key)
    }

    override fun getDouble(config: DoubleRemoteConfig): Double {
        // Without a payload, or when valueAsDouble gives null, the config's defaultValue is
        // returned.
        return unleash.getVariant(config.key).payload?.valueAsDouble ?: config.defaultValue
    }

    override fun getLong(config: LongRemoteConfig): Long {
        // The payload is read through valueAsInt and widened, so values are limited to the Int
        // range.
        return unleash.getVariant(config.key).payload?.valueAsInt?.toLong() ?: config.defaultValue
    }

    /**
     * getString and getJson return the raw payload text unparsed, or defaultValue when there is no
     * payload.
     */
    fun getString(config: StringRemoteConfig): String =
        unleash.getVariant(config.key).payload?.value?.toString() ?: config.defaultValue

    fun getJson(config: JsonRemoteConfig): String =
        unleash.getVariant(config.key).payload?.value?.toString() ?: config.defaultValue

    /** Emits each time the flags change, so readers read their values again. */
    val configValues: Flow<Unit>
        get() = observeChanges()

    /**
     * Blocks the calling thread until the cache file is read and start is called; the context is
     * set first, so the client starts with the session's user and properties.
     */
    override fun initialize() {
        val userId = sessionProvider.loadSession().user?.uuid

        updateContext(userId)
        runBlocking {
            val toggles = getInitialToggles(userId)
            unleash.start(
                eventListeners = listOf(object : UnleashReadyListener {
                    override fun onReady() {
                        // Releases every coroutine waiting in suspendUntilSynchronized.
                        syncState.value = true
                    }
                }),
                bootstrap = toggles
            )
            initialized = true
        }
    }

    /**
     * Each call builds its own pipeline with its own previous snapshot, and buildToggleList runs
     * on dispatcher; scan pairs each snapshot with the one before and drop(1) removes the seed, so
     * snapshots A, A, B give pairs (empty, A), (A, A), (A, B) and emit on the first and third.
     */
    override fun observeChanges(): Flow<Unit> {
        // Emits whenever the set of toggles differs from the previously seen one
        return stateUpdatedFlow
            .map { buildToggleList() }
            .scan(Pair(emptyMap<String, UnleashToggle>(), emptyMap<String, UnleashToggle>())) { (_, previous), toggles ->
                Pair(previous, toggles.associateBy { it.key })
            }
            .drop(1)
            .filter { (previous, current) -> previous != current }
            .map { }
            .flowOn(dispatcher)
    }

    /** isBooleanEnabled under the name the response interceptor calls it by. */
    override fun isEnabled(config: BooleanRemoteConfig): Boolean = isBooleanEnabled(config)

    /** Fetches the flags again for the current user, as refreshContext does. */
    fun refresh() = refreshContext()

    /**
     * Reads the session again on every call, so a new user or warehouse reaches the context.
     */
    override fun refreshContext() {
        val userId = sessionProvider.loadSession().user?.uuid

        updateContext(userId)
    }

    private fun updateContext(userId: String?) {
        // A blank id counts as absent, and then no userId is set on the context.
        val id = userId?.ifBlank { null }
        // "14.0.1" becomes "14", while "14" stays "14".
        val androidMajorVersion = Build.VERSION.RELEASE.substringBefore(".")
        val centerCode = sessionProvider.loadSession().warehouse
        val context = UnleashContext.newBuilder()
            .properties(
                mapOf(
                    "applicationVersion" to appVersion,
                    "androidVersion" to androidMajorVersion,
                    "centerCode" to centerCode
                )
            ).apply {
                if (id != null) {
                    userId(id)
                }
            }.build()
        // Returns without waiting for the new flags to be fetched.
        unleash.setContextAsync(context)
    }

    /**
     * Waits for unleash to be initialized.
     */
    override suspend fun suspendUntilSynchronized() {
        // Fast path: when already synchronized, no trace is created.
        if (syncState.value) return

        val productRetrievalTrace = Firebase.performance.newTrace("Unleash startup wait synchronization")
        productRetrievalTrace.start()
        // Registered under a fixed name, so a second concurrent waiter replaces the first one's
        // entry.
        traceRegistry.traces.put("Unleash startup wait synchronization", productRetrievalTrace)
        val traceScope = TraceScope()

        try {
            // No timeout applies: this waits until the ready listener fires, however long that
            // takes.
            syncState.first { ready -> ready }

            // Recorded only on normal completion; a cancelled wait stops the trace without this
            // metric.
            productRetrievalTrace.incrementMetric("success", 1L)

        } finally {
            // Runs on cancellation too, so the trace is always stopped and unregistered while still registered.
            traceRegistry.traces.remove("Unleash startup wait synchronization", productRetrievalTrace)
            productRetrievalTrace.stop()
        }
    }
}
