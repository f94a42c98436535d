// The GrowthBook SDK keeps its evaluators module-internal; the app's evaluation calls them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")
package featureutil

import com.sdk.growthbook.evaluators.EvaluationContext
import com.sdk.growthbook.model.GBValue
import com.sdk.growthbook.utils.GBFilter
import com.sdk.growthbook.utils.GBUtils

/** The GrowthBook SDK's hashing, range and filter rules, as the app's feature evaluation calls them. */
object EvalHelper {
    fun isFilteredOut(filters: List<GBFilter>, attributes: Map<String, GBValue>, context: EvaluationContext): Boolean =
        GBUtils.isFilteredOut(filters, attributes, context)

    fun hash(value: String, hashVersion: Int?, seed: String?): Float? = GBUtils.hash(value, hashVersion, seed)

    /** The hash attribute's name and value (the attribute "id" when none is named). */
    fun getHashAttribute(attribute: String?, attributes: Map<String, GBValue>, overrides: Map<String, GBValue>): Pair<String, String> =
        GBUtils.getHashAttribute(attribute, null, attributes, overrides)

    fun inRange(hash: Float, range: Pair<Float, Float>): Boolean = hash >= range.first && hash < range.second

    /** The attribute as the text it is hashed by; null when it is missing or has no text form. */
    fun stringValue(value: GBValue?): String? = when (value) {
        null, is com.sdk.growthbook.model.GBNull -> null
        is com.sdk.growthbook.model.GBString -> value.value
        is com.sdk.growthbook.model.GBNumber -> value.value.toString()
        is com.sdk.growthbook.model.GBBoolean -> value.value.toString()
        else -> null
    }
}
