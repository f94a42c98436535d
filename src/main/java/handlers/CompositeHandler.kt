// The GrowthBook SDK keeps its evaluators module-internal; the app's evaluation calls them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")
package handlers

import com.sdk.growthbook.evaluators.GBConditionEvaluator
import com.sdk.growthbook.model.GBJson
import com.sdk.growthbook.model.GBValue

/**
 * A helper picked by kind: 22 evaluates GrowthBook conditions (the SDK's condition evaluator);
 * as TaggedHolder's emoji span factory it only has to be present.
 */
class CompositeHandler(val kind: Int) {
    fun evalCondition(attributes: Map<String, GBValue>, condition: GBJson, savedGroups: Map<String, GBValue>?): Boolean =
        GBConditionEvaluator().evalCondition(attributes, condition, savedGroups)
}
