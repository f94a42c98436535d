/*
 * Collects analytics events in a file-backed buffer and sends them in batches through a Retrofit
 * service. track builds each event with a random id, the current time, the session id and device
 * and warehouse user properties, then stores it on an IO coroutine and sends as soon as a full
 * batch is buffered. start adds a loop that sends every flushIntervalMillis, and process lifecycle
 * callbacks also send, but only while that loop runs. sendEvents runs under a mutex and removes
 * the events it peeked only after the send succeeds, so on failure they stay buffered for the next
 * attempt.
 */
package es.bridavia.tienda.analytics.moanalytics

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import analytics3.EventPayloadAdapter
import analytics3.MOAnalyticsEvent
import analytics3.MOAnalyticsEventAdapter
import app.http.HeaderInterceptor
import app.sentry2.SentryConfig
import device.DeviceInfo
import es.bridavia.tienda.analytics.moanalytics.api.ApiService
import es.bridavia.tienda.analytics.moanalytics.buffer.FileMoEventBuffer
import io.ktor.client.plugins.api.c_2
import java.io.File
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lifecycle.LifecycleCallbackObserver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import remote.ExperimentState
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class MOAnalyticsTracker(
    context: Context,
    debugInfo: DebugImageInfo,
) {

    private val deviceInfo = DeviceInfo(
        context,
        c_2(File(context.filesDir, FILE_NAME), debugInfo.debugMeta),
    )

    /**
     * Capacity comes from debugInfo.count, and the events persist under filesDir/moanalytics.
     */
    @JvmField
    internal val buffer = FileMoEventBuffer(
        maxSize = debugInfo.count,
        storagePath = File(context.filesDir, FILE_NAME),
        settings = SentryConfig.config,
        inspector = debugInfo.debugMeta,
    )

    private val sender = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor())
                .build()
        )
        .baseUrl("http://localhost")
        .addConverterFactory(SentryConfig.config.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(ApiService::class.java)
        .let { ExperimentState(it, 21) }

    /** The buffer under the name the tracker's extensions read it by. */
    internal val storage get() = buffer

    private val logger = debugInfo.debugMeta
    private val uuidGenerator = EventPayloadAdapter()
    private val clock = MOAnalyticsEventAdapter()

    /**
     * For example, 30 seconds becomes 30000 ms.
     */
    @JvmField
    // The send interval comes in seconds (mo-analytics-send-interval-seconds).
    var flushIntervalMillis = debugInfo.timestamp * 1000
    /**
     * Kept raw here; each use clamps it into 1..maxStoredEvents.
     */
    @JvmField
    var batchSize = debugInfo.index
    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines in this scope.
     */
    @JvmField internal val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Serializes sends so two concurrent calls cannot peek the same events and send them twice.
     */
    private val sendMutex = Mutex()

    @JvmField
    var sessionId: String? = null
    /**
     * The same field as warehouseId, which track reads when it builds user properties.
     */
    var warehouse: String?
        get() = warehouseId
        set(value) { warehouseId = value }
    /** The warehouse under the name MoEventTracker sets it by. */
    @JvmField
    var warehouseId: String? = null
    @JvmField
    internal var flushJob: Job? = null
    /** The flush job, under the name observeMoAnalyticsRemoteConfig cancels it by. */
    val job: Job? get() = flushJob

    init {
        val lifecycleObserver = LifecycleCallbackObserver {
            scope.launch {
                // Sends only while the periodic loop is active, so there is no send before start
                // or after the job is cancelled.
                if (flushJob?.isActive == true) {
                    sendEvents()
                }
            }
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    suspend fun sendEvents() {
        sendMutex.withLock {
        // Guards against a zero or negative capacity, which would make coerceIn's range empty.
        val effectiveMaxEvents = buffer.maxStoredEvents.coerceAtLeast(1)
        // For example, with capacity 20, a batchSize of 50 becomes 20 and a batchSize of 0 becomes
        // 1.
        val batchSize = batchSize.coerceIn(1, effectiveMaxEvents)
        // Peeking leaves the events in place, so a failed send loses nothing.
        val events = buffer.peek(batchSize)
        if (events.isEmpty()) {
            return
        }

        try {
            sender.send(events)
            // Removal is by id, so events stored during the send stay buffered.
            val ids = events.mapTo(LinkedHashSet()) { it.id }
            buffer.remove(ids)
        } catch (t: Throwable) {
            // A null message becomes empty text in both the message and the metadata.
            val errorDetail = t.message ?: ""
            val message = "[MOAnalytics] send failed, events remain in buffer ($errorDetail)"

            val metadata = mapOf(
                "event_count" to events.size,
                "error" to errorDetail
            )

            logger.c(message, metadata)
        }
        }
    }

    suspend fun storeEvent(event: MOAnalyticsEvent) {
        val result = buffer.store(event)
        // A positive count means the store went past capacity and events were discarded.
        if (result.droppedCount > 0) {
            logger.c(
                "[MOAnalytics] dropped (${result.droppedCount}) events (queue exceeded maxQueueSize)",
                mapOf("dropped_count" to result.droppedCount)
            )
        }
    }

    fun start() {
        // A second start while the loop runs does nothing; after cancellation it launches a new
        // loop.
        if (flushJob?.isActive == true) return
        flushJob = scope.launch {
            while (isActive) {
                // The delay comes first, so the first periodic send happens one interval after
                // start.
                delay(flushIntervalMillis)
                sendEvents()
            }
        }
    }

    /** track under the name the GrowthBook exposure callback uses. */
    fun trackEvent(name: String, properties: Map<String, Any?>?) = track(name, properties)

    @OptIn(ExperimentalUuidApi::class, ExperimentalTime::class)
    fun track(name: String, properties: Map<String, Any?>?) {
        // This id is what sendEvents later removes from the buffer.
        val uuid = Uuid.random().toString()
        val timestamp = Clock.System.now()
        // The session id is read at call time and may be null.
        val userId = sessionId

        // Null properties stay null instead of becoming an empty map.
        val convertedProperties = properties?.mapValues { (_, v) ->
            PropertyText.o0(v)
        }
        val userProperties = buildMap {
            put("platform", PropertyText.o0("android"))
            put("version", PropertyText.o0(deviceInfo.appVersion))
            put("device_id", PropertyText.o0(deviceInfo.deviceId))
            // The warehouse key is added only when one is set.
            warehouse?.let { put("warehouse", PropertyText.o0(it)) }
        }
        val event = MOAnalyticsEvent(
            id = uuid,
            userId = userId,
            occurredAt = timestamp,
            name = name,
            properties = convertedProperties,
            userProperties = userProperties
        )
        // track returns at once, and storing and sending happen on the IO scope.
        scope.launch {
            storeEvent(event)

            // Send buffered events once a full batch is available
            val observed = buffer.count()
            val effectiveMaxEvents = buffer.maxStoredEvents.coerceAtLeast(1)
            // Same clamp as in sendEvents, so the threshold matches the batch it will peek.
            val batchSize = batchSize.coerceIn(1, effectiveMaxEvents)
            // For example, with batchSize 10, the tenth buffered event triggers a send.
            if (observed >= batchSize) {
                sendEvents()
            }
        }
    }

    private companion object {
        private const val FILE_NAME = "moanalytics"
    }
}
