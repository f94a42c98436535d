/*
 * Gathers standalone helpers that share almost no state: view transition-alpha get and set,
 * conversion of a Subtitle's event timeline into CuesWithTiming callbacks, a suspending await on a
 * Task, sample-rand backfilling, case-normalized URLProtocol lookup, dispatch of named JSON fields
 * into an event, cache-entry building from HTTP response headers, and tooltip setup. Data flows
 * inward only between pairs of helpers: toCuesWithTiming drives outputEvent, withSampleRand calls
 * backfilledSampleRand, and parseCacheEntry calls parseHttpDate. The two alpha methods both read
 * and clear hiddenAlphaMethodsAvailable, so a failure in either one switches both to the plain
 * alpha property.
 */
package com.bumptech.glide

// Library code that R8 merged into com.bumptech.glide.i (media3 subtitles, Volley cache headers, Sentry
// sampling and event reading, ktor URL protocols, kotlinx-coroutines Task.await, androidx tooltip and
// transition-alpha helpers): the libraries run their own copies and no app code calls these. Moved
// here verbatim from i.kt; left out of the build (pom.xml, "left out on purpose").
import androidx.appcompat.widget.h4_2
import androidx.appcompat.widget.j4_2
import androidx.transition.w0_2
import executor.DirectExecutor
import function.Consumer
import io.ktor.http.URLProtocol
import io.sentry.ILogger
import io.sentry.protocol.a0_2
import io.sentry.protocol.User
import io.sentry.protocol.s_2
import io.sentry.protocol.u_2
import io.sentry.t1_2
import io.sentry.w3_2
import listener.ContinuationListener
import network.CacheEntry
import network.NetworkLog
import network.NetworkResponse
import subtitle.CuesWithTiming
import subtitle.OutputOptions
import subtitle.Subtitle
    /**
     * Once hiddenAlphaMethodsAvailable is false, from this method or from setTransitionAlpha,
     * every later call skips w0_2.a and reads view.alpha directly.
     */
    open fun getTransitionAlpha(view: View): Float {
        if (hiddenAlphaMethodsAvailable) {
            try {
                return w0_2.a(view)
            } catch (e: NoSuchMethodError) {
                // Clearing the flag makes later calls go straight to view.alpha instead of
                // throwing and catching again.
                hiddenAlphaMethodsAvailable = false
            }
        }
        return view.alpha
    }

    open fun setTransitionAlpha(view: View, alpha: Float) {
        if (hiddenAlphaMethodsAvailable) {
            try {
                w0_2.b(view, alpha)
                // Returning here on success keeps view.alpha itself untouched.
                return
            } catch (e: NoSuchMethodError) {
                hiddenAlphaMethodsAvailable = false
            }
        }
        view.alpha = alpha
    }

        /**
         * Emits cues from the start position forward, then, if outputAllCues is set, wraps around
         * and emits the earlier events. Example: event times [0, 1000, 2000, 3000], startTimeUs
         * 1500, and getNextEventTimeIndex returning 2: the partial cue (1500, 500) is emitted,
         * then events 2 and 3; with outputAllCues, event 0 follows, then the head of event 1 as
         * (1000, 500).
         */
        @JvmStatic
        fun toCuesWithTiming(subtitle: Subtitle, options: OutputOptions, output: Consumer<CuesWithTiming>) {
            val startTimeUs = options.startTimeUs
            var index = 0
            var startIndex: Int
            // -9223372036854775807L marks an unset start time.
            if (startTimeUs == -9223372036854775807L) {
                startIndex = 0
            } else {
                startIndex = subtitle.getNextEventTimeIndex(startTimeUs)
                // With -1, startIndex is set past the last event, so the forward loop emits
                // nothing and the partial step is skipped.
                if (startIndex == -1) {
                    startIndex = subtitle.getEventTimeCount()
                }
                // A start that falls exactly on an event time steps back so that this event is
                // emitted in full rather than lost.
                if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
                    startIndex--
                }
            }
            var partialCuesOutput = false
            // The partial cue covers only the slice from startTimeUs up to the next event time,
            // i.e. the part of the event in progress at the start.
            if (startTimeUs != -9223372036854775807L && startIndex < subtitle.getEventTimeCount()) {
                val cues = subtitle.getCues(startTimeUs)
                val nextEventTime = subtitle.getEventTime(startIndex)
                if (!cues.isEmpty()) {
                    val start = options.startTimeUs
                    if (start < nextEventTime) {
                        output.accept(CuesWithTiming(cues, start, nextEventTime - start))
                        partialCuesOutput = true
                    }
                }
            }
            var eventIndex = startIndex
            while (eventIndex < subtitle.getEventTimeCount()) {
                outputEvent(subtitle, eventIndex, output)
                eventIndex++
            }
            if (options.outputAllCues) {
                // Stepping back keeps the event containing startTimeUs out of the wrap-around
                // loop; only its first part, from its own event time up to startTimeUs, is emitted
                // after the loop.
                if (partialCuesOutput) {
                    startIndex--
                }
                while (index < startIndex) {
                    outputEvent(subtitle, index, output)
                    index++
                }
                if (partialCuesOutput) {
                    output.accept(
                        CuesWithTiming(
                            subtitle.getCues(startTimeUs), subtitle.getEventTime(startIndex),
                            startTimeUs - subtitle.getEventTime(startIndex)
                        )
                    )
                }
            }
        }

        /**
         * The completed-task path checks the exception before isCanceled, so a failed task
         * rethrows its own exception. An unfinished task wraps the intercepted continuation and
         * registers a ContinuationListener on DirectExecutor, then returns whatever r() gives.
         */
        @JvmStatic
        fun awaitTask(task: Task<Any?>, continuation: Continuation<Any?>): Any? {
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            val cancellable = kotlinx.coroutines.l_2(1, continuation.intercepted())
            cancellable.s()
            val listener = ContinuationListener(cancellable, 1)
            task.addOnCompleteListener(DirectExecutor.INSTANCE, listener)
            return cancellable.r()
        }

        /**
         * A decision whose c field is already set is returned as is. Otherwise a copy carries over
         * a, b, d and e, with c filled by backfilledSampleRand; passing null as the first argument
         * forces a new value.
         */
        @JvmStatic
        fun withSampleRand(decision: com.amplitude.core.c_2): com.amplitude.core.c_2 {
            if (decision.c as Double? != null) {
                return decision
            }
            val sampleRand = backfilledSampleRand(null, decision.b as Double?, decision.a as Boolean?)
            return com.amplitude.core.c_2(
                decision.a as Boolean?, decision.b as Double?, sampleRand,
                decision.d as Boolean?, decision.e as Double?
            )
        }

        /**
         * With sampleRate 0.25 and random 0.8, a sampled decision gives 0.25 * 0.8 = 0.2, below
         * the rate, while an unsampled one gives 0.75 * 0.8 + 0.25 = 0.85, at or above it. For
         * random in [0, 1), the result therefore agrees with the sampled flag. If either the rate
         * or the flag is missing, random is returned unscaled.
         */
        @JvmStatic
        fun backfilledSampleRand(sampleRand: Double?, sampleRate: Double?, sampled: Boolean?): Double {
            if (sampleRand != null) {
                return sampleRand
            }
            val random = io.sentry.util.h_2.a().c()
            if (sampleRate != null && sampled != null) {
                if (sampled) {
                    return sampleRate * random
                }
                return (1.0 - sampleRate) * random + sampleRate
            }
            return random
        }

        @JvmStatic
        fun urlProtocolOf(name: String): URLProtocol {
            var protocolName = name
            val length = protocolName.length
            var index = 0
            // Finds the first character that changes when lower-cased.
            while (true) {
                if (index >= length) {
                    index = -1
                    break
                }
                val charAt = protocolName[index]
                // The range 'A' up to '[' is A–Z, lowered by adding 32; other ASCII characters
                // stay as they are, and anything beyond goes through Character.toLowerCase.
                val lowered = if ('A' <= charAt && charAt < '[') (charAt + 32)
                else if (charAt >= '\u0000' && charAt < '\u0080') charAt else Character.toLowerCase(charAt)
                if (lowered != charAt) {
                    break
                }
                index++
            }
            // A name that is already lower case skips the copy. For "HTTPS", index is 0, so the
            // empty prefix is kept and every character is lowered, giving "https".
            if (index != -1) {
                val builder = StringBuilder(protocolName.length)
                builder.append(protocolName, 0, index)
                val last = protocolName.length - 1
                if (index <= last) {
                    while (true) {
                        var code = protocolName[index].code
                        if (65 <= code && code < 91) {
                            code += 32
                        } else if (code < 0 || code >= 128) {
                            code = Character.toLowerCase(code.toChar()).code
                        }
                        builder.append(code.toChar())
                        if (index == last) {
                            break
                        }
                        index++
                    }
                }
                protocolName = builder.toString()
            }
            // The lookup always uses the lowered name, so "HTTP" and "http" resolve to the same
            // entry; unknown names get a new URLProtocol built with 0.
            val protocol = URLProtocol.b[protocolName] as URLProtocol?
            return protocol ?: URLProtocol(protocolName, 0)
        }

        /**
         * Stores the value for a recognized field name into the event and returns true; any other
         * name returns false without reading, leaving that field to the caller.
         */
        @JvmStatic
        fun deserializeBaseEventValue(event: w3_2, name: String, reader: t1_2, logger: ILogger): Boolean {
            when (name) {
                "debug_meta" -> {
                    event.x = reader.n0(logger, io.sentry.clientreport.a_2(8)) as io.sentry.protocol.d_2?
                    return true
                }
                "server_name" -> {
                    event.p = reader.p0()
                    return true
                }
                "contexts" -> {
                    val contexts: io.sentry.protocol.c_2 = io.sentry.clientreport.a_2.c(reader, logger)
                    event.b.l(contexts)
                    return true
                }
                "environment" -> {
                    event.g = reader.p0()
                    return true
                }
                "breadcrumbs" -> {
                    event.w = reader.L(logger, io.sentry.d_2(0))
                    return true
                }
                "sdk" -> {
                    event.c = reader.n0(logger, io.sentry.clientreport.a_2(21)) as s_2?
                    return true
                }
                "dist" -> {
                    event.v = reader.p0()
                    return true
                }
                "tags" -> {
                    event.e = io.sentry.config.a_2.L(reader.m0() as Map<*, *>?)
                    return true
                }
                "user" -> {
                    event.j = reader.n0(logger, a0_2(2)) as User?
                    return true
                }
                "extra" -> {
                    event.y = io.sentry.config.a_2.L(reader.m0() as Map<*, *>?)
                    return true
                }
                "event_id" -> {
                    event.a = reader.n0(logger, io.sentry.clientreport.a_2(23)) as u_2?
                    return true
                }
                "release" -> {
                    event.f = reader.p0()
                    return true
                }
                "request" -> {
                    event.d = reader.n0(logger, io.sentry.clientreport.a_2(19)) as io.sentry.protocol.o?
                    return true
                }
                "platform" -> {
                    event.i = reader.p0()
                    return true
                }
                else -> return false
            }
        }

        /**
         * Emits the cues of one event, timed from its own time to the next event's time. The last
         * event has no following time, so it only calls a_2.e() and emits nothing. Empty cue lists
         * and zero durations from equal consecutive times are also skipped.
         */
        @JvmStatic
        fun outputEvent(subtitle: Subtitle, eventIndex: Int, output: Consumer<CuesWithTiming>) {
            val eventTime = subtitle.getEventTime(eventIndex)
            val cues = subtitle.getCues(eventTime)
            if (!cues.isEmpty()) {
                if (eventIndex == subtitle.getEventTimeCount() - 1) {
                    com.google.protobuf.a_2.e()
                    return
                }
                val duration = subtitle.getEventTime(eventIndex + 1) - subtitle.getEventTime(eventIndex)
                if (duration > 0L) {
                    output.accept(CuesWithTiming(cues, eventTime, duration))
                }
            }
        }

        /**
         * Returns null when headers are absent or when no-cache or no-store appears.
         * Cache-Control, when present, takes precedence over Expires. With max-age=60 and
         * stale-while-revalidate=30, softTtl is now + 60000 and ttl is now + 90000;
         * must-revalidate or proxy-revalidate makes ttl equal softTtl.
         */
        @JvmStatic
        fun parseCacheEntry(response: NetworkResponse): CacheEntry? {
            val now = System.currentTimeMillis()
            val headers = response.headers
            if (headers == null) {
                return null
            }
            val dateHeader = headers["Date"] as String?
            val serverDate: Long = if (dateHeader != null) parseHttpDate(dateHeader) else 0L
            val cacheControl = headers["Cache-Control"] as String?
            var hasCacheControl = false
            var mustRevalidate = false
            var maxAge = 0L
            var staleWhileRevalidate = 0L
            if (cacheControl != null) {
                // Directives are split on commas and trimmed, so "max-age=60, no-cache" still
                // reaches no-cache.
                val tokens = Pattern.compile(",").split(cacheControl)
                var index = 0
                while (index < tokens.size) {
                    val token = tokens[index].trim { it <= ' ' }
                    if (token == "no-cache" || token == "no-store") {
                        return null
                    }
                    if (token.startsWith("max-age=")) {
                        try {
                            // 8 is the length of "max-age=", so the substring is just the number
                            // of seconds.
                            maxAge = token.substring(8).toLong()
                        } catch (e: Exception) {
                            // Malformed values are ignored.
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of "stale-while-revalidate=".
                            staleWhileRevalidate = token.substring(23).toLong()
                        } catch (e: Exception) {
                            // Malformed values are ignored.
                        }
                    } else if (token == "must-revalidate" || token == "proxy-revalidate") {
                        mustRevalidate = true
                    }
                    index++
                }
                // The flag is set even when no directive was recognized, so an empty Cache-Control
                // gives softTtl = now, making the entry stale at once.
                hasCacheControl = true
            }
            val expiresHeader = headers["Expires"] as String?
            val serverExpires: Long = if (expiresHeader != null) parseHttpDate(expiresHeader) else 0L
            val lastModifiedHeader = headers["Last-Modified"] as String?
            val lastModified = if (lastModifiedHeader != null) parseHttpDate(lastModifiedHeader) else 0L
            val etag = headers["ETag"] as String?
            val finalExpire: Long
            val softExpire: Long
            if (hasCacheControl) {
                softExpire = maxAge * 1000L + now
                finalExpire = if (mustRevalidate) softExpire else staleWhileRevalidate * 1000L + softExpire
            } else {
                // Using the server's own Expires minus Date, added to the local now, makes clock
                // skew between server and device irrelevant. Date D and Expires D + 120000 give
                // now + 120000; a missing header or an Expires before Date gives 0.
                softExpire = if (serverDate > 0L && serverExpires >= serverDate) serverExpires - serverDate + now else 0L
                finalExpire = softExpire
            }
            val entry = CacheEntry()
            entry.data = response.data
            entry.etag = etag
            entry.softTtl = softExpire
            entry.ttl = finalExpire
            entry.serverDate = serverDate
            entry.lastModified = lastModified
            entry.responseHeaders = headers
            entry.allResponseHeaders = response.allHeaders
            return entry
        }

        /**
         * Parses the HTTP date format in the US locale and GMT, returning epoch milliseconds, or 0
         * on failure, which parseCacheEntry treats as absent. A new SimpleDateFormat per call
         * avoids sharing an instance, since that class is not thread-safe.
         */
        @JvmStatic
        fun parseHttpDate(dateStr: String): Long {
            try {
                val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                format.timeZone = TimeZone.getTimeZone("GMT")
                return format.parse(dateStr)!!.time
            } catch (e: ParseException) {
                // The values "0" and "-1" are logged only at verbose level; any other unparseable
                // string is logged as an error.
                if ("0" != dateStr && "-1" != dateStr) {
                    NetworkLog.error("Unable to parse dateStr: %s, falling back to 0", dateStr)
                } else {
                    NetworkLog.verbose("Unable to parse dateStr: %s, falling back to 0", dateStr)
                }
                return 0L
            }
        }

        @JvmStatic
        fun setTooltipText(view: View, text: CharSequence?) {
            // On API 26 and above the whole job goes to h4_2.a, and the steps below do not run.
            if (Build.VERSION.SDK_INT >= 26) {
                h4_2.a(view, text)
                return
            }
            val pending = j4_2.p
            // Acts only when the stored object's a field is this same view, compared by reference.
            if (pending != null && pending.a === view) {
                j4_2.b(null)
            }
            // TextUtils.isEmpty treats null as empty, so null text also removes the long-click and
            // hover listeners and marks the view as not long-clickable.
            if (TextUtils.isEmpty(text)) {
                val active = j4_2.v
                if (active != null && active.a === view) {
                    active.a()
                }
                view.setOnLongClickListener(null)
                view.isLongClickable = false
                view.setOnHoverListener(null)
                return
            }
            j4_2(view, text)
        }

