package callbacks

// Library code that R8 merged into TaggedDelegate (Sentry scope/cache/transaction callbacks and its
// okhttp body extractor, a ktor client hook, media3 caption presentation and sample-index conversion):
// the libraries run their own copies and no app code reaches these kinds. Moved here verbatim from
// TaggedDelegate.kt; left out of the build (pom.xml, "left out on purpose").
import events.ChannelEventListener
import extractor.CaptionWriter
import extractor.StreamMetadata
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$3$2`
import io.sentry.e1
import io.sentry.m4_2
import io.sentry.s0
import io.sentry.t5_2
import io.sentry.v5_2
import io.sentry.x5_2
import okhttp3.Response
import reader.CaptionReader
import util.DataBuffer
import util.NumberUtil
    x5_2,
    com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback,
    io.sentry.util.d_2,
    io.sentry.util.network.b_2,
    io.sentry.h3_2,
    extractor.SampleIndexConverter,
    container.PresentationListener {
    override fun extract(response: Response) =
        io.sentry.okhttp.c_2.a(target as io.sentry.okhttp.c_2, response)

    override fun g(value: io.ktor.client.plugins.api.c_2) {
        (target as s0).r(io.ktor.client.plugins.api.c_2(13))
    }

    /**
     * Each tag expects its own target type, and a mismatched target throws ClassCastException.
     */
    override fun f(scope: s0) {
        when (kind) {
            11 -> {
                val t = target as e1
                scope.N(com.google.android.datatransport.runtime.scheduling.jobscheduling.f_2(7, t, scope))
                return
            }
            13 -> {
                val startTs = (target as io.sentry.android.core.s0).a
                // Zero means unset, so only the first session start time seen is stored.
                if (startTs.get() == 0L) {
                    val session = scope.session
                    if (session != null && session.c() != null) {
                        startTs.set(session.c().time)
                    }
                }
                return
            }
            14 -> {
                val changed = target as AtomicBoolean
                val session = scope.session
                // The flag is only ever set to true here, never cleared.
                if (session != null && session.c() != null) changed.set(true)
                return
            }
            16 -> {
                val t = target as io.sentry.android.core.internal.gestures.e_2
                scope.N(com.google.android.datatransport.runtime.scheduling.jobscheduling.f_2(11, t, scope))
                return
            }
            17 -> {
                val fragment = target as Fragment
                val name = fragment.javaClass.canonicalName
                // canonicalName is null for anonymous and local classes, so the simple name is
                // used instead.
                scope.H(if (name == null) fragment.javaClass.simpleName else name)
                return
            }
            18 -> {
                val pausable = target as io.sentry.android.replay.capture.e_2
                scope.p(pausable.d())
                return
            }
            else -> {
                val capture = target as io.sentry.android.replay.capture.k_2
                scope.p(capture.d())
                val segmentId = scope.x()?.let { Strings.substringAfterLast('.', it, it) }
                val delegate = capture.l
                // The swap and the comparison mean the task runs once per actual change of segment
                // id, including a change to or from null.
                val previous = delegate.b.getAndSet(segmentId)
                if (previous != segmentId) {
                    val task =
                        `BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$3$2`(
                            previous,
                            segmentId,
                            delegate.d,
                        )
                    val strategy = delegate.c
                    val options = strategy.a
                    // Moves the task off the calling thread when the thread checker asks for it
                    if (options.threadChecker.a()) {
                        (strategy.e.value as ScheduledExecutorService)
                            .submit(
                                io.sentry.android.replay.util.g_2(
                                    "CaptureStrategy.runInBackground",
                                    androidx.customview.widget.g_2(task, 19),
                                ),
                            )
                    } else {
                        // When the task runs inline, any Throwable is logged, so a failing task
                        // never escapes this scope callback.
                        try {
                            task.invoke()
                        } catch (e: Throwable) {
                            options.logger.f(
                                SentryLevel.ERROR,
                                "Failed to execute task CaptureStrategy.runInBackground",
                                e,
                            )
                        }
                    }
                }
                return
            }
        }
    }

    override fun l(): Any? {
        when (kind) {
            15 -> return target as m4_2
            20 -> return (target as io.sentry.cache.b_2).a_3.serializer
            21 -> {
                val t = target as io.sentry.cache.e_2
                val opts = t.a
                val cacheDir = io.sentry.cache.a_2.b(opts, ".scope-cache")
                // Without a cache dir, a fresh tape.b_2 is returned instead of a file-backed
                // queue.
                return if (cacheDir == null) {
                    opts.logger.j(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache")
                    io.sentry.cache.tape.b_2()
                } else {
                    val file = File(cacheDir, "breadcrumbs.json")
                    val queue =
                        try {
                            val maxBreadcrumbs = opts.maxBreadcrumbs
                            val raf = io.sentry.cache.tape.j_2.g(file)
                            // If building the queue throws, the opened file is closed before
                            // rethrowing so the handle is not leaked.
                            try {
                                io.sentry.cache.tape.j_2(file, raf, maxBreadcrumbs)
                            } catch (e: Throwable) {
                                raf.close()
                                throw e
                            }
                        } catch (e: IOException) {
                            // The queue file is unreadable: delete it and start over
                            try {
                                // The second attempt starts from a deleted file. If that also
                                // fails, the b_2 fallback is returned, so the caller always gets a
                                // queue.
                                file.delete()
                                val maxBreadcrumbs = opts.maxBreadcrumbs
                                val raf = io.sentry.cache.tape.j_2.g(file)
                                try {
                                    io.sentry.cache.tape.j_2(file, raf, maxBreadcrumbs)
                                } catch (e2: Throwable) {
                                    raf.close()
                                    throw e2
                                }
                            } catch (e2: IOException) {
                                opts.logger.f(SentryLevel.ERROR, "Failed to create breadcrumbs queue", e2)
                                return io.sentry.cache.tape.b_2()
                            }
                        }
                    io.sentry.cache.tape.e_2(queue, ChannelEventListener(t, 13))
                }
            }
            else -> {
                val logger = target as ILogger
                return io.ktor.network.tls.i.u("androidx.core.app.FrameMetricsAggregator", logger)
            }
        }
    }

    override fun onPresentation(
        presentationTimeUs: Long,
        buffer: DataBuffer,
    ) {
        CaptionWriter.consume(presentationTimeUs, buffer, (target as CaptionReader).outputs)
    }

    override fun getSampleIndex(presentationTimeUs: Long): Long {
        val src = target as StreamMetadata
        // This converts microseconds to samples and clamps the result to a valid index. For
        // example, 1,500,000 µs at 44100 Hz gives 66150.
        val rawIndex = presentationTimeUs * src.sampleRate / 1000000
        return NumberUtil.constrainValue(rawIndex, 0, src.totalSamples - 1)
    }

    override fun d(transaction: v5_2) {
        val t = target as t5_2
        val cb = t.q
        // The callback always runs first, before any pop or idle handling.
        if (cb != null) cb.a(transaction)
        val idleFlag = t.f
        val opts = t.r
        if (opts.g != null) {
            // The pop waits for every entry of t.c unless opts.f is off. An empty t.c counts as
            // done, so the pop happens.
            val shouldPopNow =
                if (opts.f) {
                    t.c.all { it.g || it.b != null }
                } else {
                    true
                }
            if (shouldPopNow) t.u()
        } else if (idleFlag.a) {
            t.x(idleFlag.b, null)
        }
    }

