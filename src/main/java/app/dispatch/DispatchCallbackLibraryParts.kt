package app.dispatch


import android.app.Activity
import android.graphics.Bitmap

import androidx.appcompat.widget.k4_2

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

import es.welnoria.security.card_scan.view.GraphicOverlay
import es.bridavia.tienda.modules.address.fragment.LocationMapAction
import es.bridavia.tienda.modules.address.fragment.AddressMapAction
import es.bridavia.tienda.repository.geocoding.MapBounds
import es.bridavia.tienda.repository.geocoding.MapCoordinates

import app.map.GoogleMapCamera
import app.map.MapBounds2
import app.proto.messages.Command
import app.proto.messages.Reply
import centrifuge.ChatClient
import bundles.BundleBuilder
import buffer.BodyBuffer
import callbacks.ValueConsumer
import groups.ItemGroup
import obf.getCardNumber
import parsing.ParsedBody

import io.github.centrifugal.centrifuge.ClientState
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.`Session$State`
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.o1_2
import io.sentry.c0_2
import io.sentry.e1
import io.sentry.i3_2
import io.sentry.j3_2
import io.sentry.j4_2
import io.sentry.n5_2
import io.sentry.t5_2
import io.sentry.u5
import io.sentry.util.AutoClosableReentrantLock
import io.sentry.v5_2
import io.sentry.x5_2
import io.sentry.y3_2

import `j$`.util.concurrent.ConcurrentHashMap

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref
import kotlin.text.Charsets

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// Library code that R8 merged into DispatchCallback (Sentry, Firebase Crashlytics/Remote Config,
// datatransport, media3 track lists): each library runs its own copy, no app code reaches these
// kinds, and their internal names do not exist in the real libraries. Moved here verbatim from
// DispatchCallback.kt; left out of the build (pom.xml, "left out on purpose").
class DispatchCallback(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : ItemListFactory, Continuation<Any?, Any?>, OnSuccessListener<Any?>, i3_2, x5_2, j3_2, io.sentry.util.network.b_2, GoogleMap.OnMapLoadedCallback, ValueConsumer, SynchronizationGuard.CriticalSection<Any?> {
    override fun a(session: u5?): Unit {
        val owner: y3_2 = first as y3_2
        val event: j4_2 = second as j4_2
        val hint: c0_2 = third as c0_2
        var crashedOrErrored: Boolean = false
        if (session != null) {
            val exception: io.sentry.protocol.t_2? = event.f()
            var mechanism: String? = null
            var state: `Session$State`?
            if (exception != null) {
                state = `Session$State`.Crashed
            } else {
                state = null
            }
            if (`Session$State`.Crashed == state || event.g()) {
                crashedOrErrored = true
            }
            val request: io.sentry.protocol.o? = event.d
            val headers = request?.f
            val userAgent: String? = if (request != null && headers != null && headers.containsKey("user-agent")) event.d.f.get("user-agent") as String? else null
            val typeCheckHint: Any? = hint.b("sentry:typeCheckHint")
            if (typeCheckHint is io.sentry.hints.a_2) {
                mechanism = typeCheckHint.e()
                state = `Session$State`.Abnormal
            }
            if (session.d(state, userAgent, crashedOrErrored, mechanism) && session.g != `Session$State`.Ok) {
                session.b(com.bumptech.glide.h_2.r())
            }
        } else {
            (owner.b as n5_2).getLogger().j(SentryLevel.INFO, "Session is null on scope.withSession")
        }
    }

    // Kind 13: the centrifuge client's subscribe reply (library code; centrifuge.ChatClient is its Client).
    override fun accept(value: Any?): Unit {
            val client = first as ChatClient
            val name = second as String
            val command = third as Command
            val reply = value as Reply
            if (client.state == ClientState.CONNECTED) {
                try {
                    client.handleReply(name, reply)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                client.pendingRequests.remove(command.id)
            }
    }

            val marker: io.sentry.android.core.cache.a_2 = first as io.sentry.android.core.cache.a_2
            val options: n5_2 = second as SentryAndroidOptions
            val cache: io.sentry.cache.b_2 = third as io.sentry.android.core.cache.b_2
            val timestamp: Long? = when (marker.d.a) {
                20 -> (value as io.sentry.android.core.x_2).d
                else -> (value as o1_2).d
            }
            val logger: ILogger = options.getLogger()
            val level: SentryLevel = SentryLevel.DEBUG
            val markerName: String? = marker.b
            logger.j(level, "Writing last reported %s marker with timestamp %d", markerName, timestamp)
            val fileName: String? = marker.c
            val cacheOptions: n5_2 = cache.a_3
            val cacheDirPath: String? = cacheOptions.getCacheDirPath()
            if (cacheDirPath == null) {
                cacheOptions.getLogger().j(level, androidx.privacysandbox.ads.adservices.java.internal.a_2.x("Cache dir path is null, the ", markerName, " marker will not be written"))
            } else {
                val file: File = File(cacheDirPath, fileName)
                try {
                    FileOutputStream(file).use { stream ->
                        stream.write(timestamp.toString().toByteArray(io.sentry.cache.b_2.j))
                        stream.flush()
                    }
                } catch (e2: Throwable) {
                    cacheOptions.getLogger().f(SentryLevel.ERROR, androidx.privacysandbox.ads.adservices.java.internal.a_2.x("Error writing the ", markerName, " marker to the disk"), e2)
                }
            }
        }
    }

    override fun d(finished: v5_2?): Unit {
        val tracer: t5_2 = first as t5_2
        val next: x5_2? = second as x5_2?
        val result: AtomicReference<Any?> = third as AtomicReference<Any?>
        if (next != null) {
            next.d(finished)
        }
        val frameTracking: io.sentry.android.core.e_2? = tracer.r.j
        if (frameTracking != null) {
            val integration = frameTracking.a as ActivityLifecycleIntegration
            val activityRef: WeakReference<*> = frameTracking.b as WeakReference<*>
            val activityName: String? = frameTracking.c as String?
            val activity: Activity? = activityRef.get() as Activity?
            if (activity != null) {
                val frameMetrics: k4_2 = integration.A
                val transactionId: io.sentry.protocol.u_2 = tracer.a
                val lockToken: io.sentry.o = (frameMetrics.f as AutoClosableReentrantLock).a()
                try {
                    if (frameMetrics.h()) {
                        val snapshotTask = io.sentry.android.core.b_2(frameMetrics, activity, 1)
                        var frames: io.sentry.android.core.c_2? = null
                        frameMetrics.j(null, snapshotTask)
                        val start: io.sentry.android.core.c_2? = (frameMetrics.d as WeakHashMap<Any?, Any?>).remove(activity) as io.sentry.android.core.c_2?
                        if (start != null) {
                            val end: io.sentry.android.core.c_2? = frameMetrics.c()
                            if (end != null) {
                                frames = io.sentry.android.core.c_2(end.a - start.a, end.b - start.b, end.c - start.c)
                            }
                        }
                        if (frames != null) {
                            val intValue: Int = frames.c
                            val intValue2: Int = frames.b
                            val intValue3: Int = frames.a
                            if (intValue3 != 0 || intValue2 != 0 || intValue != 0) {
                                val totalMeasurement: io.sentry.protocol.k_2 = io.sentry.protocol.k_2("none", intValue3)
                                val slowMeasurement: io.sentry.protocol.k_2 = io.sentry.protocol.k_2("none", intValue2)
                                val frozenMeasurement: io.sentry.protocol.k_2 = io.sentry.protocol.k_2("none", intValue)
                                val hashMap: HashMap<String, Any?> = HashMap<String, Any?>()
                                hashMap["frames_total"] = totalMeasurement
                                hashMap["frames_slow"] = slowMeasurement
                                hashMap["frames_frozen"] = frozenMeasurement
                                (frameMetrics.c as ConcurrentHashMap<Any?, Any?>).put(transactionId, hashMap)
                            }
                        }
                    }
                } catch (e2: Throwable) {
                    try {
                        lockToken.close()
                    } catch (e3: Throwable) {
                        e2.addSuppressed(e3)
                    }
                    throw e2
                }
                lockToken.close()
            } else {
                val options: n5_2? = integration.d
                if (options != null) {
                    options.getLogger().j(SentryLevel.WARNING, "Unable to track activity frames as the Activity %s has been destroyed.", activityName)
                }
            }
        }
        val collector: io.sentry.j_2? = tracer.q
        if (collector != null) {
            result.set(collector.e(tracer))
        }
    }

    override fun c(current: e1?): Unit {
        val listener = first as io.sentry.android.core.internal.gestures.e_2
        val scope = second as io.sentry.s0
        val transaction = third as e1
        if (current == null) {
            scope.y(transaction)
        } else {
            listener.c.getLogger().j(SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName())
        }
    }

    @Throws(IOException::class)
    override fun extract(value: Any?): ParsedBody? {
        val builder = first as Request.Builder
        val requestRef = second as Ref.ObjectRef<*>
        val interceptor = third as io.sentry.okhttp.c_2
        val request = value as Request
        val body: RequestBody? = request.body
        if (body != null) {
            val buffer: BodyBuffer = BodyBuffer()
            body.writeTo(buffer)
            val bytes: ByteArray = buffer.readBytes(buffer.size)
            val copy: RequestBody = bytes.toRequestBody(body.contentType())
            builder.method((requestRef.element as Request).method, copy)
            val contentType: MediaType? = body.contentType()
            val logger: ILogger = interceptor.a_3.getOptions().getLogger()
            try {
                val type: String? = if (contentType != null) contentType.toString() else null
                val charsetName: String? = contentType?.charset(Charsets.a)?.name()
                return BundleBuilder.parse(bytes, type, if (charsetName == null) "UTF-8" else charsetName, logger)
            } catch (e2: Exception) {
                logger.j(SentryLevel.ERROR, "Failed to parse buffered request body: " + e2.message)
                return null
            }
        }
        return null
    }

    override fun buildItems(index: Int, group: ItemGroup, values: IntArray): ImmutableList<*> {
        val settings = first as ItemSettings
        val firstText = second as String
        val secondText = third as String
        val builder = ImmutableList.builder<Any?>()
        for (itemIndex in 0 until group.length) {
            builder.add(DispatchItem(index, group, itemIndex, settings, values[itemIndex], firstText, secondText))
        }
        return builder.build()
    }

    override fun then(task: Task<Any?>?): Any? {
        when (kind) {
            2 -> return CrashlyticsTasks.a(first as TaskCompletionSource<*>, second as AtomicBoolean, third as CancellationTokenSource, task)
            3 -> return FirebaseRemoteConfig.i(first as FirebaseRemoteConfig, second as Task<*>, third as Task<*>, task)
            else -> return ConfigRealtimeHttpClient.b(first as ConfigRealtimeHttpClient, second as Task<*>, third as Task<*>, task)
        }
    }

    override fun onSuccess(value: Any?): Unit {
        when (kind) {
            5 -> RolloutsStateSubscriptionsHandler.a(first as RolloutsStateSubscriptionsHandler, second as Task<*>, third as RolloutsStateSubscriber, value as ConfigContainer)
            else -> getCardNumber.b(first as getCardNumber, second as GraphicOverlay, third as Bitmap, value)
        }
    }

    override fun execute(): Any? {
        return DefaultScheduler.a(first as DefaultScheduler, second as TransportContext, third as EventInternal)
    }

}
