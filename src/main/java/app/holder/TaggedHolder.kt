// The GrowthBook SDK keeps its evaluators module-internal; the app's evaluation calls them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")
package app.holder

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.util.SparseArray
import android.widget.EditText
import bitmap.DecodeListener
import callbacks.Callback
import callbacks.ValueCallback
import codec.ResourceWriter
import com.amplitude.common.Logger.LogMode
import com.amplitude.core.events.IdentifyOperation
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList
import com.sdk.growthbook.model.GBFeatureSource
import app.deeplink.LinkMatcher as DeepLinkMatcher
import routing.Route as DeepLinkMatch
import drm.DrmSession
import drm.RequestTask
import emoji.EmojiCallback
import emoji.EmojiGlyph
import emoji.EmojiSpan
import emoji.EmojiSpannable
import emojiwidget.EmojiEditableFactory
import app.emoji.EmojiTextWatcher
import app.reporting.CrashlyticsReporter as DefaultErrorReporter
import app.reporting.ErrorReporter2 as ErrorReporter
import es.bridavia.tienda.common.view.widgets.password.PasswordStrength
import es.bridavia.tienda.manager.cart.CartSource
import es.bridavia.tienda.manager.cart.MutableCartSource
import es.bridavia.tienda.model.push.PushNotificationData
import es.bridavia.tienda.model.push.PushNotificationEvent
import es.bridavia.tienda.modules.startup.DeepLinkRestriction
import es.bridavia.tienda.modules.startup.deeplink.CategoryDetailRestriction
import es.bridavia.tienda.modules.startup.deeplink.ChatRestriction
import es.bridavia.tienda.modules.startup.deeplink.CheckoutRestriction
import es.bridavia.tienda.modules.startup.deeplink.HomeSectionDetailRestriction
import es.bridavia.tienda.modules.startup.deeplink.LoginRestriction
import es.bridavia.tienda.modules.startup.deeplink.OnboardingRestriction
import es.bridavia.tienda.modules.startup.deeplink.OrderDetailPsd2Restriction
import es.bridavia.tienda.modules.startup.deeplink.OrderDetailRestriction
import es.bridavia.tienda.modules.startup.deeplink.OrderDraftRestriction
import es.bridavia.tienda.modules.startup.deeplink.PaymentMethodsRestriction
import es.bridavia.tienda.modules.startup.deeplink.ProductDetailRestriction
import es.bridavia.tienda.modules.startup.deeplink.ServiceRatingRestriction
import com.sdk.growthbook.evaluators.EvaluationContext
import com.sdk.growthbook.evaluators.GBConditionEvaluator
import com.sdk.growthbook.evaluators.GBExperimentEvaluator
import com.sdk.growthbook.kotlinx.serialization.from
import com.sdk.growthbook.model.GBBoolean
import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import com.sdk.growthbook.model.GBFeatureResult
import com.sdk.growthbook.model.GBValue
import com.sdk.growthbook.model.GBNumber
import com.sdk.growthbook.model.GBJson
import featureutil.EvalHelper
import flags.BitFlags
import handlers.CompositeHandler
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ArrayBlockingQueue
import load.LoadIds
import logging.ConsoleLog
import androidx.media3.exoplayer.analytics.AnalyticsListener
import provider.ValueProvider
import kotlinx.serialization.json.Json
import androidx.constraintlayout.core.PriorityGoalRow
import solver.Variable
import usecase.ContextEvent
import usecase.EventMethod
import usecase.EventType

/**
 * Holds an integer kind tag and two untyped slots, value and extra, whose meaning depends on which
 * constructor filled them. Methods never check kind; each casts the slots to the types its own
 * constructor stores, so calling a method on an object built for another kind fails with a
 * ClassCastException. Only the Int constructor and toString branch on kind. Several methods
 * replace a slot after construction, so the slots are mutable state shared between calls.
 */
class TaggedHolder(
    val kind: Int,
    var value: Any?,
    var extra: Any?
) : DecodeListener, ResourceWriter, EmojiCallback {
    /** A plain pair (kind -2): a screen's component or factory (first) with what it builds from (second). */
    constructor(first: Any?, second: Any?) : this(-2, first, second)

    /** The pair's first value. */
    val first: Any? get() = value

    /** The pair's second value. */
    val second: Any? get() = extra

    /**
     * Builds empty containers for the given kind. Any kind not listed gets an empty HashMap in
     * value and null in extra, which is the shape getSnapshot expects. Kind 3 shares one
     * 512-byte-initial buffer: bytes written through the DataOutputStream in extra land in the
     * ByteArrayOutputStream in value. Kind 5 starts with an empty word list and EMPTY strength.
     * Kind 9 pairs a plain object with a queue bounded at 512 entries. Kind 17 pairs a property
     * set with an operation map for setUserProperty.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            3 -> {
                val stream = ByteArrayOutputStream(512)
                value = stream
                extra = DataOutputStream(stream)
            }
            5 -> {
                value = ArrayList<String>()
                extra = PasswordStrength.EMPTY
            }
            9 -> {
                value = Any()
                extra = ArrayBlockingQueue<Any?>(512)
            }
            13 -> value = HashSet<Any?>()
            17 -> {
                value = LinkedHashSet<Any?>()
                extra = LinkedHashMap<Any?, Any?>()
            }
            else -> value = HashMap<Any?, Any?>()
        }
    }

    /**
     * Kind 6 stores the row in extra and leaves value null; toString prints its variable list only
     * when value holds a Variable.
     */
    constructor(row: PriorityGoalRow?) : this(
        kind = 6,
        value = null,
        extra = row
    )

    /**
     * Kind 4 turns a null argument into an empty string before the call. Its result goes into
     * value, and the matcher's result for it, with no extra inputs, goes into extra. extra may end
     * up null, and getParameters and getRestriction each handle that case.
     */
    constructor(s: String?) : this(
        kind = 4,
        value = null,
        extra = null
    ) {
        // The second argument is passed as false; the returned object is what getParameters later
        // looks up and reads keys from.
        val uri = com.airbnb.deeplinkdispatch.a_2.e(s ?: "", false)
        value = uri
        extra = DeepLinkMatcher().match(uri, emptyMap<String, String>())
    }

    /**
     * Kind 0 is the shape parsePushNotification expects: the decoder in value and the reporter for
     * decode failures in extra.
     */
    constructor(json: Json, errorReporter: ErrorReporter) : this(
        kind = 0,
        value = json,
        extra = errorReporter
    )

    /**
     * Kind 7 keeps the flags object in value and builds a SparseArray in extra with one entry per
     * index of item.flags. Each entry takes the key at that index and its EventTime from props.
     * checkNotNull throws a NullPointerException if props has no entry for one of those keys, so
     * props must cover every key.
     */
    constructor(item: BitFlags, props: SparseArray<AnalyticsListener.EventTime>) : this(
        kind = 7,
        value = item,
        extra = null
    ) {
        val src = item.flags
        // Sized to the source count so the appends in key order do not need to grow the array.
        val dst = SparseArray<AnalyticsListener.EventTime>(src.size())
        for (i in 0 until src.size()) {
            val key = item.keyAt(i)
            dst.append(key, Preconditions.checkNotNull(props.get(key)))
        }
        extra = dst
    }

    /**
     * Kinds 21, 22 and 23 only pair an event value with its callback; the shown methods never read
     * them.
     */
    constructor(eventWithContext: ContextEvent, value: Callback?) : this(
        kind = 21,
        value = eventWithContext,
        extra = value
    )

    constructor(eventType: EventType, extra: ValueCallback?) : this(
        kind = 22,
        value = eventType,
        extra = extra
    )

    constructor(method: EventMethod, value: ValueCallback?) : this(
        kind = 23,
        value = method,
        extra = value
    )

    /**
     * Kind 25 starts with a fresh empty map in value and keeps the provider in extra.
     */
    constructor(provider: ValueProvider?) : this(
        kind = 25,
        value = HashMap<Any?, Any?>(),
        extra = provider
    )

    /**
     * Kind 12 is the shape evaluateFeature expects: the evaluation context in value and the
     * override values in extra.
     */
    constructor(context: EvaluationContext?, value: Map<String, GBValue>) : this(
        kind = 12,
        value = context,
        extra = value
    )

    // The third source is only required to be non-null.
    constructor(source: CartSource, adjusted: CartSource, other: CartSource) : this(
        kind = 18,
        value = source,
        extra = adjusted
    )

    /**
     * Kind 19 attaches an EmojiTextWatcher to the field and keeps it in extra.
     */
    constructor(et: EditText) : this(
        kind = 19,
        value = et,
        extra = null
    ) {
        val tw = EmojiTextWatcher(et)
        extra = tw
        et.addTextChangedListener(tw)
        // Double-checked locking: the outer check skips the lock once the shared factory exists,
        // and the inner check under LOCK makes sure only one factory is ever published when two
        // fields are set up at once.
        if (EmojiEditableFactory.instance == null) {
            synchronized(EmojiEditableFactory.LOCK) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        // Passing false loads the class without initialising it. A failed lookup
                        // is swallowed, and the factory is still published with watcherClass left
                        // as it was.
                        EmojiEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EmojiEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The watcher class is optional.
                    }
                    EmojiEditableFactory.instance = factory
                }
            }
        }
        // Every EditText set up this way gets the same shared factory instance.
        et.setEditableFactory(EmojiEditableFactory.instance)
    }

    /**
     * Kind 14 stores the byte array as given in value, with nothing in extra.
     */
    constructor(inband: ByteArray?) : this(
        kind = 14,
        value = inband,
        extra = null
    )

    /**
     * value must hold a RecyclableBufferedInputStream; any other content throws a
     * ClassCastException.
     */
    override fun reset() {
        // Under the stream's own lock, its mark limit becomes its buffer's size.
        (value as com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream).fixMarkLimit()
    }

    /**
     * Collects spans into one EmojiSpannable kept in value across calls, so a later getResult
     * returns every span added so far. The method returns true on every path.
     */
    override fun handleEmoji(source: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        // A glyph with this flag bit set adds no span.
        if ((glyph.flags and 4) > 0) {
            return true
        }

        // The spannable is created lazily on the first glyph. A source that is already Spannable
        // is wrapped directly; any other CharSequence is copied into a SpannableString first.
        if (value as EmojiSpannable? == null) {
            value = EmojiSpannable(if (source is Spannable) source else SpannableString(source))
        }

        // The span factory must be present.
        extra as CompositeHandler
        val span = EmojiSpan(glyph)
        (value as EmojiSpannable).setSpan(span, start, end, 33)

        return true
    }

    /**
     * Checks run in order and the first match wins: blank, then any character below '!' or at or
     * above DEL, then shorter than 6, then containing a listed word from value (ignoring case).
     * Only after those does the mix score decide. The result is also saved in extra. An empty word
     * list never gives LOW at that step.
     */
    fun checkPasswordStrength(s: String): PasswordStrength {
        val strength = when {
            s.isBlank() -> PasswordStrength.EMPTY
            s.filter { '!' > it || it >= '\u007f' }.isNotEmpty() -> PasswordStrength.INVALID_CHARACTERS
            s.length < 6 -> PasswordStrength.INVALID
            (value as ArrayList<String>).any { s.contains(it, ignoreCase = true) } -> PasswordStrength.LOW
            else -> {
                // Adds one point for each class present (uppercase, letter, digit, other), up to
                // 4. "Abc123!x" scores 4 and is HIGH. "abcdefg1" scores 2 and, being under 12
                // characters, is LOW.
                val fastMinimumStrength = s.count { it.isUpperCase() }.coerceAtMost(1) +
                        s.count { it.isLetter() }.coerceAtMost(1) +
                        s.count { it.isDigit() }.coerceAtMost(1) +
                        s.filter { !it.isLetter() }.filter { !it.isDigit() }.length.coerceAtMost(
                            1
                        )
                // Length 12 or more is HIGH whatever the score, so "abcdefghijkl" is HIGH.
                if (s.length < 12 && fastMinimumStrength <= 2) PasswordStrength.LOW else PasswordStrength.HIGH
            }
        }
        extra = strength
        return strength
    }

    /**
     * Returns null when handleEmoji has not added any span yet.
     */
    override fun getResult(): Any? {
        return value as EmojiSpannable?
    }

    /**
     * Fails every waiting session. Clearing extra lets the next enqueueRequest start a new
     * provisioning round. The sessions are copied before the set is cleared, so the loop walks a
     * fixed list even if a fail call changes the set. merge chooses between the two codes passed
     * to fail.
     */
    fun failAll(e: Exception, merge: Boolean) {
        extra = null
        val sessions: HashSet<DrmSession> = value as HashSet<DrmSession>
        val build = ImmutableList.copyOf(sessions as Collection<DrmSession>)
        sessions.clear()
        for (session in build) {
            session.fail(if (merge) 1 else 3, e)
        }
    }

    /**
     * Returns null when extra holds no match. value must be non-null here, or the !! throws.
     */
    fun getParameters(): LinkedHashMap<String, String>? {
        val deeplink = value as com.airbnb.deeplinkdispatch.a_2?
        val extraParams = extra as DeepLinkMatch? ?: return null
        // Starts from the match's parameters for this value; a missing entry gives an empty start.
        val result = LinkedHashMap<String, String>(extraParams.parametersByUri[deeplink!!] ?: emptyMap())
        // For each key that h() yields, its values from i() are joined with commas and overwrite
        // any entry of the same key taken from the match.
        for (paramKey in deeplink.h()) {
            result[paramKey] = deeplink.i(paramKey).joinToString(",")
        }
        return result
    }

    /**
     * Every session joins the waiting set, but only a call made while extra is null sends a
     * request. Later sessions wait until failAll clears extra.
     */
    fun enqueueRequest(session: DrmSession) {
        (value as HashSet<DrmSession>).add(session)
        if (extra as DrmSession? != null) {
            return
        }
        // Only the first waiting session starts provisioning.
        extra = session
        // The request is stored on the session before the message is sent.
        val request = session.mediaDrm.getProvisionRequest()
        session.provisionRequest = request
        val handler = session.requestHandler
        val payload: Any = Preconditions.checkNotNull<Any>(request)
        // Message code 1 carries a RequestTask with a new id from the shared counter, true, the
        // current elapsed time and the request.
        handler.obtainMessage(
            1,
            RequestTask(
                LoadIds.counter.getAndIncrement(),
                true,
                SystemClock.elapsedRealtime(),
                payload
            )
        ).sendToTarget()
    }

    /**
     * Does nothing unless the wrapped stream captured an exception. In that case the decoded
     * bitmap, if any, goes back to the pool before the exception is rethrown, so a failed decode
     * does not keep the bitmap.
     */
    override fun onDecodeComplete(cachedBitmap: Bitmap?, pool: BitmapPool) {
        (extra as ExceptionPassthroughInputStream).exception?.let {
            cachedBitmap?.let { bitmap -> pool.put(bitmap) }
            throw it
        }
    }

    /**
     * data must be a Resource holding a BitmapDrawable; any other drawable throws a
     * ClassCastException. The drawable's bitmap is rewrapped with the pool from value, and the
     * write is delegated to the BitmapEncoder in extra.
     */
    override fun encode(data: Any, output: File, options: Options): Boolean {
        val resource = data as Resource<*>
        return (extra as BitmapEncoder).encode(
            BitmapResource(
                (resource.get() as BitmapDrawable).bitmap,
                value as BitmapPool
            ),
            output,
            options
        )
    }

    /**
     * The same strategy is returned whatever options are passed.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * Checks run in order and the first assignable class wins, so a handler implementing several
     * restriction types gets the earliest one listed. No match entry gives ONBOARDING, and a
     * match with none of these types gives RESOLVABLE.
     */
    fun getRestriction(): DeepLinkRestriction {
        // A kind 4 object whose matcher found nothing lands here with a null extra.
        val entry = (extra as DeepLinkMatch?)?.entry
            ?: return DeepLinkRestriction.ONBOARDING
        val deepLinkRestriction = entry.handlerClass()
        if (LoginRestriction::class.java.isAssignableFrom(deepLinkRestriction)) {
            return DeepLinkRestriction.LOGIN_REQUIRED
        }
        if (PaymentMethodsRestriction::class.java.isAssignableFrom(deepLinkRestriction)) {
            return DeepLinkRestriction.PAYMENT_METHODS
        }
        if (CheckoutRestriction::class.java.isAssignableFrom(deepLinkRestriction)) {
            return DeepLinkRestriction.CHECKOUT
        }
        if (OnboardingRestriction::class.java.isAssignableFrom(deepLinkRestriction)) {
            return DeepLinkRestriction.ONBOARDING_REQUIRED
        }
        if (ServiceRatingRestriction::class.java.isAssignableFrom(deepLinkRestriction)) {
            return DeepLinkRestriction.SERVICE_RATING
        }
        if (ProductDetailRestriction::class.java.isAssignableFrom(deepLinkRestriction)) {
            return DeepLinkRestriction.PRODUCT_DETAIL
        }
        if (OrderDetailRestriction::class.java.isAssignableFrom(deepLinkRestriction)) {
            return DeepLinkRestriction.ORDER_DETAIL
        }
        if (OrderDetailPsd2Restriction::class.java.isAssignableFrom(deepLinkRestriction)) {
            return DeepLinkRestriction.ORDER_DETAIL_PSD2
        }
        if (OrderDraftRestriction::class.java.isAssignableFrom(deepLinkRestriction)) {
            return DeepLinkRestriction.ORDER_DRAFT
        }
        if (ChatRestriction::class.java.isAssignableFrom(deepLinkRestriction)) {
            return DeepLinkRestriction.CHAT
        }
        if (CategoryDetailRestriction::class.java.isAssignableFrom(deepLinkRestriction)) {
            return DeepLinkRestriction.CATEGORY_DETAIL
        }
        return if (HomeSectionDetailRestriction::class.java.isAssignableFrom(deepLinkRestriction)) {
            DeepLinkRestriction.HOME_SECTION_DETAIL
        } else {
            DeepLinkRestriction.RESOLVABLE
        }
    }

    /**
     * isOn and isOff are always opposites. For example, GBNumber 0 gives off, GBNumber 1 gives on,
     * and a string value gives on.
     */
    fun createResult(
        id: String? = "", featureKey: String, value: GBValue?, source: GBFeatureSource,
        rule: GBExperiment? = null, gs: GBExperimentResult? = null,
    ): GBFeatureResult {
        // A missing value, false or zero counts as off
        val isFalse = value is GBBoolean && !value.value
        val isZero = value is GBNumber && value.value == 0
        val isOff = value == null || isFalse || isZero
        val isOn = !isOff
        return GBFeatureResult(id, value, isOn, isOff, source, rule, gs)
    }

    /**
     * extra holds override values, value holds the evaluation context. A key already in evaluatedFeatures
     * means this evaluation reached itself through prerequisites. The key is added and never
     * removed here.
     */
    fun evaluateFeature(
        json: String,
        data: Map<String, GBValue>
    ): GBFeatureResult {
        // Casting and reading the context fields sit outside the try, so a wrong slot type throws
        // instead of being turned into unknownFeature.
        val deduper = extra as Map<String, GBValue?>
        val feature = value as EvaluationContext
        val context = feature.savedGroups
        val parsedGbHelper = feature.userContext
        val gbHelper = feature.stackContext
        try {
            // If cyclic dependency, return with CyclicPrerequisite error
            if (gbHelper.evaluatedFeatures.contains(json)) {
                // This check runs before the key is added, so a feature that is reached again
                // while still in progress stops here.
                return createResult(
                    featureKey = json, value = null, source = GBFeatureSource.cyclicPrerequisite
                )
            }

            // Add current feature to in-progress set
            gbHelper.evaluatedFeatures.add(json)
            // Global override
            if (deduper.containsKey(json)) {
                // The key is already in the in-progress set, so an override also leaves the
                // feature marked.
                return createResult(
                    featureKey = json, value = deduper[json], source = GBFeatureSource.override
                )
            }
            // getValue throws for a key missing from features; the catch below turns that into
            // unknownFeature.
            val feature1 = feature.features.getValue(json)
            // No rules, so just use default value
            val r = feature1.rules
            if (r.isNullOrEmpty()) {
                return createResult(
                    featureKey = json, value = feature1.defaultValue, source = GBFeatureSource.defaultValue
                )
            }

            // Loop through the rules and find the first one that passes
            val inProgressList = gbHelper.evaluatedFeatures.toMutableSet()
            // The rules are tried in list order, and the first one that yields a result ends the
            // evaluation.
            rules@ for (def in r) {
                // If this rule has prerequisites, skip it unless their values pass
                val parentConditions = def.parentConditions
                if (parentConditions != null) {
                    // Before each prerequisite is evaluated, the in-progress set is reset to the
                    // snapshot taken after this feature was added. Sibling prerequisites therefore
                    // do not see each other's keys, while a prerequisite chain that leads back to
                    // this feature still finds it.
                    for (prerequisite in parentConditions) {
                        // Reset the set of in-progress features
                        gbHelper.evaluatedFeatures = inProgressList.toMutableSet()
                        // Recursive call with the same data and overrides; only the feature key
                        // changes.
                        val evaluatedPrerequisite = evaluateFeature(prerequisite.id, data)
                        // The prerequisite has a cyclic error, so propagate it up to the current feature
                        if (evaluatedPrerequisite.source == GBFeatureSource.cyclicPrerequisite) {
                            // Positional arguments: the rule's id becomes the result id and json
                            // becomes the feature key.
                            return createResult(
                                def.id, json, null, GBFeatureSource.cyclicPrerequisite
                            )
                        }
                        // The prerequisite's value is exposed to its condition under the key
                        // "value"; a null value gives an empty object.
                        val prerequisiteObject = evaluatedPrerequisite.gbValue?.let {
                            mapOf("value" to it)
                        } ?: emptyMap()
                        // A missing condition, or one that does not parse to a JSON object, is
                        // evaluated as an empty object.
                        val condition = prerequisite.condition?.let { GBValue.from(it) } as? GBJson
                            ?: GBJson(emptyMap())
                        if (!GBConditionEvaluator().evalCondition(prerequisiteObject, condition, context)) {
                            // A failed gating prerequisite blocks the feature
                            if (prerequisite.gate == true) {
                                return createResult(
                                    def.id, json, null, GBFeatureSource.prerequisite
                                )
                            }
                            // A failed prerequisite that does not gate skips the whole rule, and
                            // the prerequisites after it are not evaluated.
                            continue@rules
                        }
                    }
                }

                val filters = def.filters
                // A rule that its filters exclude for the current attributes is skipped.
                if (filters != null && EvalHelper.isFilteredOut(filters, parsedGbHelper.attributes, feature)) {
                    continue
                }

                // If a value is forced, return it when the rule applies
                val forcedValue = def.force
                if (forcedValue != null) {
                    val condition = def.condition
                    if (condition != null) {
                        val decoder = GBConditionEvaluator()
                        // Request data is layered over the user's attributes, so a key present in
                        // both takes the value from data.
                        val attributes = LinkedHashMap(parsedGbHelper.attributes)
                        attributes.putAll(data)
                        val conditionData = GBValue.from(condition) as? GBJson
                        if (!decoder.evalCondition(attributes, conditionData ?: GBJson(emptyMap()), context)) {
                            continue
                        }
                    }

                    def.disableStickyBucketing == true
                    // Without an explicit seed, the feature key is used as the seed.
                    val seed = def.seed ?: json
                    val range = def.range
                    val coverage = def.coverage
                    var isIncluded = true
                    // If a range or coverage is set, check that the hash falls inside it
                    if (range != null || coverage != null) {
                        // The hash attribute is looked up across both attributes and data, and
                        // hashVersion defaults to 1.
                        val hash = EvalHelper.hash(
                            EvalHelper.getHashAttribute(def.hashAttribute, parsedGbHelper.attributes, data).second,
                            def.hashVersion ?: 1,
                            seed
                        )
                        // A null hash excludes the rule. When range is set it alone decides;
                        // otherwise coverage does. For example, coverage 0.3 with hash 0.5
                        // excludes the rule, while hash 0.2 keeps it.
                        if (hash != null) {
                            if (range != null) {
                                isIncluded = EvalHelper.inRange(hash, range)
                            } else if (coverage != null && !(hash <= coverage)) {
                                isIncluded = false
                            }
                        } else {
                            isIncluded = false
                        }
                    }
                    if (!isIncluded) {
                        continue
                    }

                    val tracks = def.tracks
                    if (tracks != null) {
                        for (track in tracks) {
                            // The callback is invoked only for pairs the helper does not report as
                            // tracked already.
                            if (!feature.gbExperimentHelper.isTracked(track.experiment, track.result)) {
                                try {
                                    feature.trackingCallback.invoke(track.experiment, track.result)
                                } catch (e: Exception) {
                                    // Tracking failures do not affect the result
                                }
                            }
                        }
                    }

                    // If coverage is < 100%, see if the hash falls into the coverage or not
                    if (range == null && coverage != null) {
                        // This check reads the hash attribute, defaulting to "id", from the user's
                        // attributes only, not from data. An empty or missing value skips the
                        // rule.
                        val hashAttribute = def.hashAttribute ?: "id"
                        val hashValue = EvalHelper.stringValue(parsedGbHelper.attributes[hashAttribute])
                        if (hashValue == null || hashValue.isEmpty()) {
                            continue
                        }
                        val hash = EvalHelper.hash(hashValue, def.hashVersion, def.seed)
                        if ((hash ?: 0.0f) > coverage) {
                            continue
                        }
                    }
                    // Reached only after the condition, the inclusion and the coverage checks all
                    // pass.
                    return createResult(def.id, json, forcedValue, GBFeatureSource.force)
                }

                // Otherwise run the rule as an experiment
                val variations = def.variations
                if (variations != null) {
                    // The experiment key falls back to the feature key.
                    val key = def.key ?: json
                    val experiment = GBExperiment(
                        key, variations, def.namespace, def.hashAttribute, def.weights, true,
                        def.coverage, def.condition, null, null, def.hashVersion, def.ranges,
                        def.meta, def.filters, def.seed, def.name, def.phase, def.fallbackAttribute,
                        def.disableStickyBucketing, def.bucketVersion, def.minBucketVersion
                    )
                    // The experiment is evaluated against the same context and data, with the
                    // feature key passed as the third argument.
                    val result = GBExperimentEvaluator(feature).evaluateExperiment(experiment, data, json)
                    // The experiment's value is used only when the user is in the experiment and
                    // the result is not passthrough; otherwise the next rule is tried.
                    if (result.inExperiment && result.passthrough != true) {
                        return createResult(
                            def.id, json, result.value, GBFeatureSource.experiment, experiment, result
                        )
                    }
                }
            }
            // Reached when every rule was skipped or did not apply.
            return createResult(
                featureKey = json, value = feature1.defaultValue, source = GBFeatureSource.defaultValue
            )
        } catch (e: Exception) {
            // Any evaluation failure is reported as an unknown feature
        }
        // Reached only through the catch, because every path in the try returns.
        return createResult(featureKey = json, value = null, source = GBFeatureSource.unknownFeature)
    }

    /**
     * The notification is always built. A null event string gives a null event without any
     * decoding, and a decode failure is reported and also gives a null event.
     */
    fun parsePushNotification(id: String?, eventJson: String?, title: String?, body: String?): PushNotificationData {
        var event: PushNotificationEvent? = null
        if (eventJson != null) {
            event = runCatching {
                (value as Json).decodeFromString(PushNotificationEvent.serializer(), eventJson)
            }.onFailure {
                (extra as DefaultErrorReporter).report(it)
            }.getOrNull()
        }
        return PushNotificationData(id, event, title, body)
    }

    fun hasFlag(flag: Int): Boolean {
        // Reads the bit from the flags of the kind 7 object in value.
        return (value as BitFlags).flags.get(flag)
    }

    @Synchronized
    fun getSnapshot(): Map<Any?, Any?> {
        // The copy is made once and cached in extra. Later changes to the map in value do not show
        // in snapshots already taken or in later ones. The synchronisation keeps two first calls
        // from both building a copy.
        if (extra as Map<Any?, Any?>? == null) {
            extra = Collections.unmodifiableMap(HashMap(value as HashMap<Any?, Any?>))
        }
        return extra as Map<Any?, Any?>
    }

    /** Kind 18: the cart an order edition works on, the adjusted source (the draft cart). */
    val cartManager: CartSource
        get() = extra as CartSource

    /** Kind 18: the edition cart (the adjusted source), as the similar products screen reads it. */
    val editionCartManager: es.bridavia.tienda.manager.cart.CartManager
        get() = extra as es.bridavia.tienda.manager.cart.CartManager

    /**
     * A non-null selection is written onto the adjusted source, which must be a MutableCartSource,
     * and that source is returned. The selection stays set for later readers. For example,
     * sourceFor(42) returns extra with selection 42, while sourceFor(null) returns value
     * unchanged.
     */
    fun sourceFor(selection: Int?): CartSource {
        if (selection != null) {
            val source = extra as CartSource
            (source as MutableCartSource).selection = selection
            return source
        }
        return value as CartSource
    }

    /** The cart a screen works on (see sourceFor): the draft cart for an order's id, else the main cart. */
    fun selectCart(orderId: Int?): es.bridavia.tienda.manager.cart.CartManager =
        sourceFor(orderId) as es.bridavia.tienda.manager.cart.CartManager

    @Synchronized
    fun setUserProperty(operation: IdentifyOperation, property: String, propertyValue: Any?) {
        // An empty property name is logged and ignored.
        if (property.length == 0) {
            ConsoleLog.shared.log(
                LogMode.WARN,
                "Attempting to perform operation ${operation.operationType} with a null or empty string property, ignoring"
            )
            return
        }
        // Once a clear-all entry is in the operation map, every later operation is ignored.
        if ((extra as LinkedHashMap<String, Any?>).containsKey(IdentifyOperation.CLEAR_ALL.operationType)) {
            ConsoleLog.shared.log(
                LogMode.WARN,
                "This Identify already contains a \$clearAll operation, ignoring operation ${operation.operationType}"
            )
            return
        }
        // A property may appear in only one operation. For example, a set on "age" followed by an
        // add on "age" keeps the set and ignores the add.
        if ((value as LinkedHashSet<String>).contains(property)) {
            ConsoleLog.shared.log(
                LogMode.WARN,
                "Already used property $property in previous operation, ignoring operation ${operation.operationType}"
            )
            return
        }
        val operations = extra as LinkedHashMap<String, Any?>
        // Each operation type gets its own property map the first time it is used. The maps keep
        // insertion order, as does the outer map.
        if (!operations.containsKey(operation.operationType)) {
            operations[operation.operationType] = LinkedHashMap<String, Any?>()
        }
        val properties = operations[operation.operationType]!!
        (properties as MutableMap<String, Any?>).put(property, propertyValue)
        (value as LinkedHashSet<String>).add(property)
    }

    /** setUserProperty under the name the Amplitude tracker calls it by. */
    fun addOperation(operation: IdentifyOperation, property: String, propertyValue: Any?) =
        setUserProperty(operation, property, propertyValue)

    /**
     * Only kinds 4 and 6 have their own text. Kind 4 prints the match, which is "null" when there
     * is none.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> (extra as DeepLinkMatch?).toString()
            // When value holds a Variable, its first nine strengthVector entries are listed
            // between brackets, followed by the variable itself. Otherwise only "[ ] null" is
            // printed.
            6 -> {
                val variable = value as Variable?
                var result = "[ "
                if (variable != null) {
                    // One entry per strength level
                    for (i in 0 until 9) {
                        result = result + (value as Variable).strengthVector[i] + " "
                    }
                }
                result + "] " + (value as Variable?)
            }
            else -> super.toString()
        }
    }
}
