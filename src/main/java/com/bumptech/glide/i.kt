/*
 * Static helpers reached through the companion object of an abstract base whose constructor
 * argument decides how instances hash and print. The helpers are independent, and none of them
 * reads or writes the companion fields. Three show alert dialogs and skip the work when a fragment
 * with the same tag is already present. Others check kotlinx JSON coders, build Opus setup data
 * and packet durations, resolve class loaders, and read intent extras and the Hilt component. The
 * rest apply the saved language, filter digits, map cart modes, list payment form fields, check
 * sample rates, create a text fragment and pick a charset from headers.
 */
package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.y0_2
import app.dialogs.DeprecatedVersionDialog
import app.dialogs.PendingDraftDialog
import app.dialogs.UnauthorizedUserDialog
import bundles.BundleBuilder
import checks.CastErrors
import com.android.volley.toolbox.f_2
import com.google.android.gms.tasks.Task
import dagger.hilt.android.internal.Contexts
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
import app.session.ContextLazyValue

/**
 * [variant] selects the behaviour of [hashCode] and [toString]; variant 18 uses the simple class name.
 */
abstract class i(@JvmField val variant: Int) {

    /**
     * For variant 18 the hash comes from the simple class name, so every instance of the same
     * subclass hashes alike; any other variant keeps identity hashing.
     */
    override fun hashCode(): Int {
        return when (variant) {
            18 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (variant) {
            // simpleName is null for anonymous classes, so the non-null assertion throws there;
            // variant 18 needs a named subclass.
            18 -> this::class.simpleName!!
            else -> super.toString()
        }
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
            // Checking the tag first keeps a second tap from stacking a second copy; the same tag
            // is passed to show below, so the two strings must stay equal.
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
            // The draft, which may be null, goes into the same bundle that f_2.f returned, under
            // the key order_draft.
            bundle.putSerializable("order_draft", draft)
            dialog.arguments = bundle
            dialog.show(manager, "ba.j0")
        }

        @JvmStatic
        fun checkJsonEncoder(encoder: Encoder) {
            // Any JsonEncoder passes silently; any other encoder is reported through
            // Failures.illegalState with its Kotlin class in the message.
            if ((encoder as? JsonEncoder) != null) {
                return
            }
            val builder = StringBuilder("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ")
            val encoderClass = encoder.javaClass
            Failures.illegalState(builder.append(Reflection.getOrCreateKotlinClass(encoderClass)).toString())
        }

        @JvmStatic
        fun asJsonDecoder(decoder: Decoder): JsonDecoder? {
            // A JsonDecoder is returned as is; for any other decoder, null comes back only if the
            // Failures.illegalState call returns.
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
        fun buildOpusInitializationData(header: ByteArray): ArrayList<ByteArray> {
            // Pre-skip from the header, converted to nanoseconds at 48 kHz.
            val preSkipNs = ((header[11].toInt() and 0xff) shl 8 or (header[10].toInt() and 0xff)) * 1000000000L / 48000L
            val list = ArrayList<ByteArray>(3)
            // The list keeps the header unchanged first, then two 8-byte longs in native byte
            // order, the second always 80000000.
            list.add(header)
            list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNs).array())
            list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
            return list
        }

        @JvmStatic
        fun resolveClassLoader(loader: ClassLoader?): ClassLoader? {
            var result = loader
            // A non-null loader is returned untouched; for null the thread's context loader wins,
            // and the system loader is used only when that too is null.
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
        fun forceSerializableExtra(name: String, intent: Intent): Serializable? {
            // A missing extra goes to CastErrors.nullCast; null is returned only if that call
            // returns.
            val serializableExtra = intent.getSerializableExtra(name)
            if (serializableExtra != null) {
                return serializableExtra
            }
            CastErrors.nullCast("null cannot be cast to non-null type T of mo.android.extendroid.IntentExtensionsKt.forceSerializableExtra")
            return null
        }

        @JvmStatic
        fun getGeneratedComponent(context: Context): Any? {
            val application = Contexts.getApplication(context.applicationContext)
            val isComponentManager = application is ComponentManager<*>
            // The class is read before the check so that the failure message can name the actual
            // Application type.
            val applicationClass = application.javaClass
            if (isComponentManager) {
                return (application as ComponentManager<*>).generatedComponent()
            }
            Failures.illegalArgument(y0_2.p(applicationClass, "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "))
            return null
        }

        @JvmStatic
        fun wrapWithSavedLanguage(context: Context): Context {
            // A new lazy is made on every call, so nothing is cached between calls; its value must
            // be a SharedPreferences or the cast fails.
            val value = lazy(ContextLazyValue(context, 1)).value
            val preferences = value as SharedPreferences
            val string = preferences.getString("lang", null)
            val locale: LanguageLocale? = when (string) {
                LanguageLocale.SPANISH.code -> LanguageLocale.SPANISH
                LanguageLocale.CATALAN.code -> LanguageLocale.CATALAN
                LanguageLocale.ENGLISH.code -> LanguageLocale.ENGLISH
                LanguageLocale.BASQUE.code -> LanguageLocale.BASQUE
                else -> null
            }
            // A missing lang entry or an unknown code leaves the context as it is and the default
            // locale unchanged.
            if (locale == null) {
                return context
            }
            val javaLocale = Locale(locale.code)
            // This changes the JVM default locale for the whole process, not just for the returned
            // context.
            Locale.setDefault(javaLocale)
            // The override carries only the locale; the derived context takes its other settings
            // from the base context.
            val configuration = Configuration()
            configuration.setLocale(javaLocale)
            return context.createConfigurationContext(configuration)
        }

        @JvmStatic
        fun digitsOnly(text: String): String {
            val builder = StringBuilder()
            for (c in text.toCharArray()) {
                // Character.isDigit also accepts non-ASCII digits, so those are kept too. For
                // example, "+34 600-12" becomes "3460012", and text with no digits gives "".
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
            // The low two bits give the frame count: 0 means one frame, 1 or 2 mean two, and 3
            // reads the count from the low six bits of the second byte.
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
            val config = toc shr 3
            // The top five bits are the config and its low two bits the length step. Configs 16
            // and up give 2500 << step, 12–15 give 10000 or 20000, and below 12 give 10000 <<
            // step, with step 3 giving 60000.
            val length = config and 3
            // Example: TOC 0xFC has config 31 and code 0, so 1 * (2500 << 3) = 20000. TOC 0x4B
            // with second byte 0x05 has config 9 and five frames, so 5 * 20000 = 100000.
            return frames.toLong() * (if (config >= 16) 2500 shl length
            else if (config >= 12) 10000 shl (config and 1)
            else if (length == 3) 60000 else 10000 shl length)
        }

        @JvmStatic
        fun toEventCartMode(used: CartUsed): EventCartMode? {
            // The mapping depends on the declaration order of CartUsed: ordinal 0 is PURCHASE and
            // 1 is EDIT. Any later constant calls io.sentry.util.k_2.b() and yields null, so
            // reordering the enum changes the result.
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
            // There are 23 key/value pairs, listed in this fixed order; values are taken from
            // params as they are, with no conversion.
            return listOf(
                *arrayOf(
                    Pair("Ds_Merchant_Amount", params.amount),
                    Pair("Ds_Merchant_Currency", params.currency),
                    Pair("Ds_Merchant_MatchingData", params.matchingData),
                    Pair("Ds_Acquirer_Identifier", params.identifier),
                    Pair("Ds_Merchant_MerchantCode", params.code),
                    Pair("Ds_Merchant_MerchantName", params.name),
                    Pair("Ds_Merchant_Csb", params.csb),
                    Pair("Ds_Merchant_TransactionType", params.transactionType),
                    Pair("Ds_Merchant_UrlOK", params.urlOK),
                    Pair("Ds_Merchant_UrlKO", params.urlKO),
                    Pair("Exencion_SCA", params.exention),
                    Pair("Ds_Merchant_MerchantSignature", params.signature),
                    Pair("token", params.token),
                    Pair("idusuario", params.userId),
                    Pair("DS_Data_acs_20", params.dataAcs20),
                    Pair("datos_acs_20_v3", params.dataAcs20v3),
                    Pair("DS_Signature_acs_20", params.signatureAcs20),
                    Pair("JAVA_ENABLED", params.isJavaEnabled),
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
            // Null returns the caller's default. Otherwise NaN is rejected and the range is
            // inclusive, so 0.0 and 1.0 pass and 1.01 fails.
            return !rate.isNaN() && rate >= 0.0 && rate <= 1.0
        }

        @JvmStatic
        fun newSaveTextFragment(titleRes: Int, charLimit: Int, text: String?): SaveTextFragment {
            val fragment = SaveTextFragment()
            // The fragment reads these three keys; the text may be null, and the limit is stored
            // as given.
            fragment.arguments = BundleBuilder.bundleOf(
                Pair("title", titleRes),
                Pair("text", text),
                Pair("char_limit", charLimit)
            )
            return fragment
        }

        @JvmStatic
        fun charsetOf(headers: Map<*, *>?): String {
            if (headers != null) {
                // The lookup uses the exact key Content-Type, and the value is cast to String.
                val contentType = headers["Content-Type"] as String?
                if (contentType != null) {
                    val parts = Pattern.compile(";").split(contentType)
                    // Index 0 is the media type, so only the parameters after the first semicolon
                    // are searched.
                    var index = 1
                    while (index < parts.size) {
                        val pair = Pattern.compile("=").split(parts[index].trim { it <= ' ' })
                        // The name match is case-sensitive. Because split drops trailing empty
                        // parts, "charset=" has one part and is skipped, while "text/html;
                        // charset=ISO-8859-1" yields "ISO-8859-1".
                        if (pair.size == 2 && pair[0] == "charset") {
                            return pair[1]
                        }
                        index++
                    }
                }
            }
            // With no headers, no Content-Type or no charset parameter, the fallback is "utf-8".
            return "utf-8"
        }

        @JvmStatic
        fun showUpdateAppDialog(context: Context, manager: FragmentManager) {
            // The tag guard keeps repeated calls from opening a second update dialog.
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
            // Unlike the other two dialogs, this one is tagged with its class name and shown
            // through showModal rather than show.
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
        /**
         * The draft is passed through as is, so null is allowed here as well.
         */
        @JvmStatic fun A(context: Context, manager: FragmentManager, draft: OrderDraft?) = showUnsavedDraftDialog(context, manager, draft)
    }
}
