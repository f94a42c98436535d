package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.h4_2
import androidx.appcompat.widget.j4_2
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.y0_2
import androidx.transition.w0_2
import application.ApplicationLookup
import app.dialogs.DeprecatedVersionDialog
import app.dialogs.PendingDraftDialog
import app.dialogs.UnauthorizedUserDialog
import bundles.BundleBuilder
import checks.CastErrors
import com.android.volley.toolbox.f_2
import com.google.android.gms.tasks.Task
import dagger.hilt.internal.GeneratedComponentManager as ComponentManager
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import errors.Failures
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.common.view.fragment.SaveTextFragment
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.language.LanguageLocale
import es.bridavia.tienda.model.order.OrderDraft
import es.bridavia.tienda.model.payment.CecaPaymentAuthenticationParams
import executor.DirectExecutor
import function.Consumer
import io.ktor.http.URLProtocol
import io.sentry.ILogger
import io.sentry.protocol.a0_2
import io.sentry.protocol.f0_2
import io.sentry.protocol.s_2
import io.sentry.protocol.u_2
import io.sentry.t1_2
import io.sentry.w3_2
import java.io.Serializable
import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.Reflection
import listener.ContinuationListener
import network.CacheEntry
import network.NetworkLog
import network.NetworkResponse
import app.session.ContextLazyValue
import subtitle.CuesWithTiming
import subtitle.OutputOptions
import subtitle.Subtitle

/**
 * [variant] selects the behaviour of [hashCode] and [toString]; variant 18 uses the simple class name.
 */
abstract class i(@JvmField val variant: Int) {

    /**
     * Variant 18 hashes the simple class name, so every instance of one class shares a hash code,
     * consistent with toString below.
     */
    override fun hashCode(): Int {
        return when (variant) {
            18 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * Falls back to View.alpha when the hidden method is missing; after the first
     * NoSuchMethodError the flag stays false and later calls skip the attempt.
     */
    open fun getTransitionAlpha(view: View): Float {
        if (hiddenAlphaMethodsAvailable) {
            try {
                return w0_2.a(view)
            } catch (e: NoSuchMethodError) {
                hiddenAlphaMethodsAvailable = false
            }
        }
        return view.alpha
    }

    override fun toString(): String {
        return when (variant) {
            18 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    /**
     * Same fallback as getTransitionAlpha; a failure in either method disables both, because they
     * share one flag.
     */
    open fun setTransitionAlpha(view: View, alpha: Float) {
        if (hiddenAlphaMethodsAvailable) {
            try {
                w0_2.b(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                hiddenAlphaMethodsAvailable = false
            }
        }
        view.alpha = alpha
    }

    companion object {
        /** Cleared once the hidden alpha methods turn out to be missing, so the plain view alpha is used. */
        @JvmField
        var hiddenAlphaMethodsAvailable: Boolean = true

        @JvmField
        var reflectedField: Field? = null

        @JvmField
        var reflectedFieldFetched: Boolean = false

        @JvmStatic
        fun showUnsavedDraftDialog(context: Context, manager: FragmentManager, draft: OrderDraft?) {
            // The tag check stops repeated calls from stacking dialogs; the lookup and show must
            // use the same tag.
            if (manager.findFragmentByTag("ba.j0") != null) {
                return
            }
            val dialog = PendingDraftDialog()
            val bundle = f_2.f(
                R.drawable.img_cart_warning, null,
                context.getString(R.string.draft_unsaved_changes_title),
                context.getString(R.string.draft_unsaved_changes_body),
                context.getString(R.string.draft_unsaved_changes_confirm), null, false, false, 325
            )
            // The draft travels in the arguments bundle, so the dialog can rebuild it after
            // recreation.
            bundle.putSerializable("order_draft", draft)
            dialog.arguments = bundle
            dialog.show(manager, "ba.j0")
        }

        @JvmStatic
        fun toCuesWithTiming(subtitle: Subtitle, options: OutputOptions, output: Consumer<CuesWithTiming>) {
            val startTimeUs = options.startTimeUs
            var index = 0
            var startIndex: Int
            // -9223372036854775807L marks an unset start time.
            if (startTimeUs == -9223372036854775807L) {
                startIndex = 0
            } else {
                // A result of -1 means no event lies after the start time, so the scan starts past
                // the end and emits nothing from the forward loop.
                startIndex = subtitle.getNextEventTimeIndex(startTimeUs)
                if (startIndex == -1) {
                    startIndex = subtitle.getEventTimeCount()
                }
                // An event that starts exactly at the start time is stepped back onto, so it is
                // emitted whole rather than as a partial cue.
                if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
                    startIndex--
                }
            }
            var partialCuesOutput = false
            // Cues already showing at the start time are emitted from the start time up to the
            // next event. Example: events at 0, 1000 and 2000 us with a start of 1500 emit (1500,
            // duration 500).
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
            // Earlier events come after the forward ones. With a partial cue, the index steps back
            // onto the event that spans the start time, so that event is cut at the start time
            // instead of emitted whole. In the example: event 0 is emitted as (0, 1000), then the
            // cut piece as (1000, 500).
            if (options.outputAllCues) {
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

        @JvmStatic
        fun checkJsonEncoder(encoder: Encoder) {
            // Returns quietly for a JsonEncoder; any other encoder is reported as an illegal-state
            // failure naming its class.
            if ((encoder as? JsonEncoder) != null) {
                return
            }
            val builder = StringBuilder("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ")
            val encoderClass = encoder.javaClass
            Failures.illegalState(builder.append(Reflection.getOrCreateKotlinClass(encoderClass)).toString())
        }

        @JvmStatic
        fun asJsonDecoder(decoder: Decoder): JsonDecoder? {
            // Returns the decoder itself when it is a JsonDecoder. Otherwise it reports the
            // failure and returns null.
            val jsonDecoder: JsonDecoder? = if (decoder is JsonDecoder) decoder else null
            if (jsonDecoder != null) {
                return jsonDecoder
            }
            val builder = StringBuilder("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ")
            val decoderClass = decoder.javaClass
            Failures.illegalState(builder.append(Reflection.getOrCreateKotlinClass(decoderClass)).toString())
            return null
        }

        @JvmStatic
        fun awaitTask(task: Task<Any?>, continuation: Continuation<Any?>): Any? {
            // A completed task is resolved without suspending. Its exception wins over
            // cancellation, and a cancelled task without an exception becomes a
            // CancellationException.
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
            // DirectExecutor runs the completion listener on whichever thread completes the task,
            // which then resumes the continuation.
            task.addOnCompleteListener(DirectExecutor.INSTANCE, listener)
            return cancellable.r()
        }

        @JvmStatic
        fun withSampleRand(decision: com.amplitude.core.c_2): com.amplitude.core.c_2 {
            // An existing value in the third field is kept. Otherwise a copy is built with that
            // field backfilled from the second field (rate) and the first (sampled flag).
            if (decision.c as Double? != null) {
                return decision
            }
            val sampleRand = backfilledSampleRand(null, decision.b as Double?, decision.a as Boolean?)
            return com.amplitude.core.c_2(
                decision.a as Boolean?, decision.b as Double?, sampleRand,
                decision.d as Boolean?, decision.e as Double?
            )
        }

        @JvmStatic
        fun backfilledSampleRand(sampleRand: Double?, sampleRate: Double?, sampled: Boolean?): Double {
            // An explicit value always wins, and no random number is drawn.
            if (sampleRand != null) {
                return sampleRand
            }
            val random = io.sentry.util.h_2.a().c()
            // The random value is scaled into the part of the range that agrees with the decision.
            // Example: rate 0.25 and random 0.4 give 0.1 when sampled, below the rate, and 0.75 *
            // 0.4 + 0.25 = 0.55 when not, at or above it.
            if (sampleRate != null && sampled != null) {
                if (sampled) {
                    return sampleRate * random
                }
                return (1.0 - sampleRate) * random + sampleRate
            }
            return random
        }

        @JvmStatic
        fun buildOpusInitializationData(header: ByteArray): ArrayList<ByteArray> {
            // Pre-skip from the header, converted to nanoseconds at 48 kHz.
            val preSkipNs = ((header[11].toInt() and 0xff) shl 8 or (header[10].toInt() and 0xff)) * 1000000000L / 48000L
            val list = ArrayList<ByteArray>(3)
            list.add(header)
            // Both 8-byte entries use the platform's native byte order, not the little-endian
            // order of the header.
            list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNs).array())
            list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
            return list
        }

        @JvmStatic
        fun resolveClassLoader(loader: ClassLoader?): ClassLoader? {
            // An explicit loader wins, then the thread's context loader, then the system loader.
            var result = loader
            if (result == null) {
                val contextClassLoader = Thread.currentThread().contextClassLoader
                if (contextClassLoader != null) {
                    return contextClassLoader
                }
                result = ClassLoader.getSystemClassLoader()
            }
            return result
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
                // '[' is the character after 'Z', so this range is exactly ASCII A-Z. Other ASCII
                // characters stay unchanged, and Character.toLowerCase handles the rest.
                val lowered = if ('A' <= charAt && charAt < '[') (charAt + 32)
                else if (charAt >= '\u0000' && charAt < '\u0080') charAt else Character.toLowerCase(charAt)
                if (lowered != charAt) {
                    break
                }
                index++
            }
            // The copy is built only when some character changes, so an already lower-case name
            // such as "https" is used as-is without allocating.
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
            // The lookup matches lower-case names, so "HTTPS" resolves to the same entry as
            // "https". Unknown names get a new URLProtocol with port 0.
            val protocol = URLProtocol.b[protocolName] as URLProtocol?
            return protocol ?: URLProtocol(protocolName, 0)
        }

        @JvmStatic
        fun deserializeBaseEventValue(event: w3_2, name: String, reader: t1_2, logger: ILogger): Boolean {
            // Returns true when the field name is handled here; false leaves the field to the
            // caller.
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
                    event.j = reader.n0(logger, a0_2(2)) as f0_2?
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

        @JvmStatic
        fun forceSerializableExtra(name: String, intent: Intent): Serializable? {
            // A missing extra is never returned as null; it goes to the null-cast failure instead.
            val serializableExtra = intent.getSerializableExtra(name)
            if (serializableExtra != null) {
                return serializableExtra
            }
            CastErrors.nullCast("null cannot be cast to non-null type T of mo.android.extendroid.IntentExtensionsKt.forceSerializableExtra")
            return null
        }

        @JvmStatic
        fun getGeneratedComponent(context: Context): Any? {
            // Lookup goes through the application context, so any Context attached to the app
            // works.
            val application = ApplicationLookup.getApplication(context.applicationContext)
            val isComponentManager = application is ComponentManager<*>
            val applicationClass = application.javaClass
            if (isComponentManager) {
                return (application as ComponentManager<*>).generatedComponent()
            }
            // Reaches this failure only when the application does not implement ComponentManager.
            Failures.illegalArgument(y0_2.p(applicationClass, "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "))
            return null
        }

        @JvmStatic
        fun wrapWithSavedLanguage(context: Context): Context {
            val value = lazy(ContextLazyValue(context, 1)).value
            val preferences = value as SharedPreferences
            val string = preferences.getString("lang", null)
            // Only the four known codes are accepted. A missing or unknown stored value leaves the
            // context untouched.
            val locale: LanguageLocale? = when (string) {
                LanguageLocale.SPANISH.code -> LanguageLocale.SPANISH
                LanguageLocale.CATALAN.code -> LanguageLocale.CATALAN
                LanguageLocale.ENGLISH.code -> LanguageLocale.ENGLISH
                LanguageLocale.BASQUE.code -> LanguageLocale.BASQUE
                else -> null
            }
            if (locale == null) {
                return context
            }
            val javaLocale = Locale(locale.code)
            // This changes the process-wide default locale, which affects formatting everywhere,
            // and not just the returned context.
            Locale.setDefault(javaLocale)
            // A fresh Configuration carries only the locale, so createConfigurationContext
            // overrides nothing else.
            val configuration = Configuration()
            configuration.setLocale(javaLocale)
            return context.createConfigurationContext(configuration)
        }

        @JvmStatic
        fun digitsOnly(text: String): String {
            val builder = StringBuilder()
            for (c in text.toCharArray()) {
                // Character.isDigit also accepts non-ASCII digits. Example: "+34 600-11" gives
                // "3460011".
                if (Character.isDigit(c)) {
                    builder.append(c)
                }
            }
            return builder.toString()
        }

        /** Derives the packet duration from the TOC byte and, for code 3 packets, the frame count byte. */
        @JvmStatic
        fun packetDurationUs(tocByte: Byte, frameCountByte: Byte): Long {
            val toc = tocByte.toInt() and 0xff
            // The two low bits give the frame count: code 0 means one frame, codes 1 and 2 mean
            // two, and code 3 takes the count from the low six bits of the second byte.
            val frameCountCode = tocByte.toInt() and 3
            var frames: Int
            if (frameCountCode != 0) {
                frames = 2
                if (frameCountCode != 1 && frameCountCode != 2) {
                    frames = frameCountByte.toInt() and 0x3f
                }
            } else {
                frames = 1
            }
            // Frame size depends on the config (TOC bits 3-7). From 16 up it is 2500 << (config &
            // 3) us; 12-15 give 10000 or 20000 us; below 12, 10000 << (config & 3), with 3 meaning
            // 60000 us. Example: TOC 0xFC is config 31 and code 0, so 1 * 20000 us.
            val config = toc shr 3
            val length = config and 3
            return frames.toLong() * (if (config >= 16) 2500 shl length
            else if (config >= 12) 10000 shl (config and 1)
            else if (length == 3) 60000 else 10000 shl length)
        }

        @JvmStatic
        fun toEventCartMode(used: CartUsed): EventCartMode? {
            // The mapping relies on declaration order: ordinal 0 is PURCHASE and 1 is EDIT.
            // Reordering CartUsed changes the result, and any further constant yields null.
            val ordinal = used.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return EventCartMode.EDIT
                }
                io.sentry.util.k_2.b()
                return null
            }
            return EventCartMode.PURCHASE
        }

        @JvmStatic
        fun toFormFields(params: CecaPaymentAuthenticationParams): List<*> {
            // The keys are form field names used verbatim, including their mixed case, so they
            // must not be renamed.
            return kotlin.collections.e_2.U(
                arrayOf(
                    Pair("Ds_Merchant_Amount", params.amount),
                    Pair("Ds_Merchant_Currency", params.currency),
                    Pair("Ds_Merchant_MatchingData", params.matchingData),
                    Pair("Ds_Acquirer_Identifier", params.acquirerIdentifier),
                    Pair("Ds_Merchant_MerchantCode", params.merchantCode),
                    Pair("Ds_Merchant_MerchantName", params.merchantName),
                    Pair("Ds_Merchant_Csb", params.csb),
                    Pair("Ds_Merchant_TransactionType", params.transactionType),
                    Pair("Ds_Merchant_UrlOK", params.urlOk),
                    Pair("Ds_Merchant_UrlKO", params.urlKo),
                    Pair("Exencion_SCA", params.scaExemption),
                    Pair("Ds_Merchant_MerchantSignature", params.merchantSignature),
                    Pair("token", params.token),
                    Pair("idusuario", params.userId),
                    Pair("DS_Data_acs_20", params.dataAcs20),
                    Pair("datos_acs_20_v3", params.dataAcs20V3),
                    Pair("DS_Signature_acs_20", params.signatureAcs20),
                    Pair("JAVA_ENABLED", params.javaEnabled),
                    Pair("LANGUAGE", params.language),
                    Pair("COLOR_DEPTH", params.colorDepth),
                    Pair("SCREEN_HEIGHT", params.screenHeight),
                    Pair("SCREEN_WIDTH", params.screenWidth),
                    Pair("TZ", params.timeZone)
                )
            )
        }

        @JvmStatic
        fun isValidSampleRate(rate: Double?, defaultValue: Boolean): Boolean {
            if (rate == null) {
                return defaultValue
            }
            // The range is inclusive: 0.0 and 1.0 are both valid, and NaN is rejected.
            return !rate.isNaN() && rate >= 0.0 && rate <= 1.0
        }

        @JvmStatic
        fun newSaveTextFragment(titleRes: Int, charLimit: Int, text: String?): SaveTextFragment {
            val fragment = SaveTextFragment()
            fragment.arguments = BundleBuilder.bundleOf(
                Pair("title", titleRes),
                Pair("text", text),
                Pair("char_limit", charLimit)
            )
            return fragment
        }

        @JvmStatic
        fun outputEvent(subtitle: Subtitle, eventIndex: Int, output: Consumer<CuesWithTiming>) {
            val eventTime = subtitle.getEventTime(eventIndex)
            val cues = subtitle.getCues(eventTime)
            if (!cues.isEmpty()) {
                // The last event has no following time to bound its duration, so nothing is
                // emitted for it.
                if (eventIndex == subtitle.getEventTimeCount() - 1) {
                    com.google.protobuf.a_2.e()
                    return
                }
                val duration = subtitle.getEventTime(eventIndex + 1) - subtitle.getEventTime(eventIndex)
                // Events that share a time with the next one have zero duration and are skipped.
                if (duration > 0L) {
                    output.accept(CuesWithTiming(cues, eventTime, duration))
                }
            }
        }

        @JvmStatic
        fun parseCacheEntry(response: NetworkResponse): CacheEntry? {
            val now = System.currentTimeMillis()
            val headers = response.headers
            // Without headers the response is not cached at all.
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
                val tokens = Pattern.compile(",").split(cacheControl)
                var index = 0
                while (index < tokens.size) {
                    val token = tokens[index].trim { it <= ' ' }
                    // no-cache or no-store anywhere in the header prevents caching entirely,
                    // whatever the other directives say. Tokens are compared case-sensitively
                    // after trimming.
                    if (token == "no-cache" || token == "no-store") {
                        return null
                    }
                    if (token.startsWith("max-age=")) {
                        try {
                            // 8 is the length of "max-age=". A malformed number leaves the
                            // previous value, which is 0 unless an earlier token set it.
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
                // Any Cache-Control header takes precedence over Expires, even one without
                // max-age, in which case the soft expiry is simply now.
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
                // Seconds become milliseconds on the local clock. Example: max-age=60 and
                // stale-while-revalidate=30 give soft = now + 60000 and final = now + 90000;
                // must-revalidate pulls final back to soft.
                softExpire = maxAge * 1000L + now
                finalExpire = if (mustRevalidate) softExpire else staleWhileRevalidate * 1000L + softExpire
            } else {
                // Only the Expires - Date difference is used, so server clock skew cancels out.
                // Example: Date 12:00:00 and Expires 12:05:00 give now + 300000. A missing Date or
                // an earlier Expires gives 0, meaning already expired.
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

        @JvmStatic
        fun charsetOf(headers: Map<*, *>?): String {
            if (headers != null) {
                val contentType = headers["Content-Type"] as String?
                if (contentType != null) {
                    val parts = Pattern.compile(";").split(contentType)
                    // Starts at 1 to skip the media type. Only a parameter spelled exactly
                    // "charset" with one '=' counts, and utf-8 is the default.
                    var index = 1
                    while (index < parts.size) {
                        val pair = Pattern.compile("=").split(parts[index].trim { it <= ' ' })
                        if (pair.size == 2 && pair[0] == "charset") {
                            return pair[1]
                        }
                        index++
                    }
                }
            }
            return "utf-8"
        }

        @JvmStatic
        fun parseHttpDate(dateStr: String): Long {
            try {
                // A new formatter on every call keeps SimpleDateFormat state unshared between
                // threads. Locale.US keeps English day and month names parseable under any default
                // locale.
                val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                format.timeZone = TimeZone.getTimeZone("GMT")
                return format.parse(dateStr)!!.time
            } catch (e: ParseException) {
                // "0" and "-1" are logged only at verbose level, other unparseable values as
                // errors; every failure yields 0.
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
            // From API 26 the platform handles tooltips directly.
            if (Build.VERSION.SDK_INT >= 26) {
                h4_2.a(view, text)
                return
            }
            // Below API 26, a pending tooltip for this same view is cleared before the new text is
            // applied.
            val pending = j4_2.p
            if (pending != null && pending.a === view) {
                j4_2.b(null)
            }
            // Empty or null text dismisses an active tooltip for this view and removes the
            // long-click and hover handling.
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

        @JvmStatic
        fun showUpdateAppDialog(context: Context, manager: FragmentManager) {
            // Same duplicate guard as the draft dialog, with its own tag.
            if (manager.findFragmentByTag("ba.l") != null) {
                return
            }
            val dialog = DeprecatedVersionDialog()
            dialog.arguments = f_2.f(
                R.drawable.img_default_alert, null,
                context.getString(R.string.update_app_alert_title), context.getString(R.string.update_app_alert_text),
                context.getString(R.string.update_app_alert_button), null, false, false, 325
            )
            dialog.show(manager, "ba.l")
        }

        /** The user's session is no longer valid: accepting goes back to home. */
        @JvmStatic
        fun showUnauthorizedUserDialog(context: Context, manager: FragmentManager) {
            if (manager.findFragmentByTag("UnauthorizedUserDialog") != null) {
                return
            }
            val dialog = UnauthorizedUserDialog()
            dialog.arguments = f_2.f(
                R.drawable.img_default_alert, null,
                context.getString(R.string.unauthorized_user_dialog_title), context.getString(R.string.unauthorized_user_dialog_text),
                context.getString(R.string.confirmation_understood), null, false, false, 325
            )
            dialog.showModal(manager, "UnauthorizedUserDialog")
        }

        // The short names the callers use for the functions above.
        @JvmStatic fun j(name: String, intent: Intent) = forceSerializableExtra(name, intent)
        @JvmStatic fun k(context: Context) = getGeneratedComponent(context)
        @JvmStatic fun l(context: Context) = wrapWithSavedLanguage(context)
        @JvmStatic fun m(text: String) = digitsOnly(text)
        @JvmStatic fun o(used: CartUsed) = toEventCartMode(used)
        @JvmStatic fun q(params: CecaPaymentAuthenticationParams) = toFormFields(params)
        @JvmStatic fun s(titleRes: Int, charLimit: Int, text: String?) = newSaveTextFragment(titleRes, charLimit, text)
        @JvmStatic fun z(context: Context, manager: FragmentManager) = showUnauthorizedUserDialog(context, manager)
        @JvmStatic fun A(context: Context, manager: FragmentManager, draft: OrderDraft?) = showUnsavedDraftDialog(context, manager, draft)
    }
}
