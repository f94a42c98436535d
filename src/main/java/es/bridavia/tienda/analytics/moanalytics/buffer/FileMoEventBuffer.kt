/*
 * Keeps analytics events in an in-memory list mirrored to a newline-separated file, capped at a
 * maximum count with the oldest dropped first. Callers store events, peek at the oldest ones and
 * remove them by id. Every change runs under one mutex, and file work also runs on a single-thread
 * IO dispatcher. Adding an event usually appends a line, while trimming or removal rewrites the
 * whole file from the list.
 */
package es.bridavia.tienda.analytics.moanalytics.buffer

import analytics3.MOAnalyticsEvent
import app.callbacks.TaskDispatcher
import io.sentry.internal.debugmeta.c_2
import java.io.File
import java.io.IOException
import kotlinx.serialization.json.Json
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class FileMoEventBuffer(
    @JvmField var maxSize: Int,
    storagePath: File,
    @JvmField val settings: Json,
    private val inspector: c_2,
) {

    /**
     * Limited to one thread, so the file work in peek, remove and store runs one task at a time;
     * count does not switch to it.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
    private val eventsFile = File(storagePath, EVENTS_FILENAME)
    /** The events file and the logger under the names the Java reader (TaskDispatcher 10) uses. */
    @JvmField val file: File = eventsFile
    @JvmField val logger: c_2 = inspector
    /**
     * Guards both the list and the file, so each list change and its matching file write happen
     * together.
     */
    private val storageLock = Mutex()
    /** Loaded from the events file on first use, so events buffered before a restart are kept. */
    @Suppress("UNCHECKED_CAST")
    private val storedEvents by lazy { (TaskDispatcher(this, 10).invoke() as List<MOAnalyticsEvent>).toMutableList() }

    /** The most events kept; the oldest go first once it is passed. */
    var maxStoredEvents: Int
        get() = maxSize
        set(value) { maxSize = value }

    init {
        try {
            eventsFile.parentFile?.mkdirs()
        } catch (e: IOException) {
            inspector.c(
                "[MOAnalytics] FileEventBuffer: Failed to create event buffer file",
                mapOf(
                    "path" to eventsFile.path,
                    "error" to (e.message ?: "")
                )
            )
        }
    }

    suspend fun count(): Int {
        // Runs under the mutex on the caller's own context, so if this is the first access, the
        // lazy load from the file happens there.
        return storageLock.withLock { getEvents().size }
    }

    suspend fun peek(limit: Int): List<MOAnalyticsEvent> {
        return withContext(dispatcher) {
            // Returns up to limit of the oldest events in stored order; a negative limit makes
            // take throw.
            storageLock.withLock { getEvents().take(limit) }
        }
    }

    suspend fun remove(eventIds: LinkedHashSet<String>) {
        withContext(dispatcher) {
            storageLock.withLock {
                // The file is rewritten even when no id matched, so it matches the list after
                // every removal.
                getEvents().removeAll { it.id in eventIds }
                rewriteFile()
            }
        }
    }

    suspend fun store(event: MOAnalyticsEvent): StoreResult {
        return withContext(dispatcher) {
            storageLock.withLock {
                val events = listOf(event)
                if (events.isEmpty()) {
                    return@withLock StoreResult(0)
                }

                getEvents().addAll(events)
                val removedEvents = trimOverflow()
                // A full rewrite is needed when the storage was trimmed or only holds the new events.
                if (events.size == getEvents().size || removedEvents > 0) {
                    rewriteFile()
                } else {
                    appendToFile(events)
                }

                // Reports how many of the oldest events were dropped to stay within the cap; this
                // is zero when nothing was trimmed or trimming failed.
                StoreResult(removedEvents)
            }
        }
    }

    private fun appendToFile(events: List<MOAnalyticsEvent>) {
        try {
            // The leading newline separates the new lines from the last existing one, because
            // rewriteFile writes no trailing newline: file text "a\nb" plus "\nc" gives "a\nb\nc".
            val payload = events.joinToString(prefix = "\n", separator = "\n") { event ->
                BufferCodecFunction(this, 0).invoke(event) as String
            }

            eventsFile.appendText(payload)
        } catch (e: Exception) {
            inspector.c(
                "[MOAnalytics] FileEventBuffer: Failed to append buffer file",
                mapOf(
                    "path" to eventsFile.path,
                    "events_count" to events.size,
                    "storage_count" to getEvents().size,
                    "error" to (e.message ?: ""),
                )
            )
        }
    }

    private fun trimOverflow(): Int {
        // A cap of zero or below is treated as one, so the newest event is kept.
        if (getEvents().size <= maxStoredEvents.coerceAtLeast(1)) {
            return 0
        }

        // For example, a cap of 3 with 5 stored events gives an excess of 2, and the two oldest
        // events at the front are removed.
        val excess = getEvents().size - maxStoredEvents.coerceAtLeast(1)
        val result = runCatching {
            val storage = getEvents()
            if (excess > 0) {
                if (excess >= storage.size) {
                    storage.clear()
                } else {
                    storage.subList(0, excess).clear()
                }
            }
        }

        if (result.isFailure) {
            val e = result.exceptionOrNull()
            inspector.c(
                "[MOAnalytics] FileEventBuffer: Failed to remove first storage events",
                mapOf(
                    "path" to eventsFile.path,
                    "error" to (e?.message ?: ""),
                )
            )
            // Returning zero on failure makes store append the new event instead of rewriting the
            // file.
            return 0
        }

        return excess
    }

    private fun rewriteFile() {
        try {
            // Replaces the whole file with one line per event in list order, with no trailing
            // newline.
            eventsFile.writeText(
                getEvents().joinToString(
                    separator = "\n",
                    transform = {
                        BufferCodecFunction(this, 0).invoke(it) as String
                    }
                ))
        } catch (e: Exception) {
            inspector.c(
                "[MOAnalytics] FileEventBuffer: Failed to write buffer file",
                mapOf(
                    "path" to eventsFile.path,
                    "events_count" to getEvents().size,
                    "error" to (e.message ?: ""),
                )
            )
        }
    }

    private fun getEvents(): MutableList<MOAnalyticsEvent> = storedEvents

    private companion object {
        const val EVENTS_FILENAME = "events"
    }

}
