// The GrowthBook SDK keeps its evaluators module-internal; the app's evaluation calls them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")
package app.holder

import com.sdk.growthbook.evaluators.EvaluationContext
import com.sdk.growthbook.evaluators.GBExperimentHelper
import com.sdk.growthbook.evaluators.UserContext
import com.sdk.growthbook.model.StackContext

// The GrowthBook SDK's evaluation context under the names TaggedHolder's feature evaluation reads.
internal val EvaluationContext.user: UserContext get() = userContext
internal val EvaluationContext.stack: StackContext get() = stackContext
internal val EvaluationContext.tracker: GBExperimentHelper get() = gbExperimentHelper
internal var StackContext.inProgress: MutableSet<String>
    get() = evaluatedFeatures
    set(value) { evaluatedFeatures = value }
internal val com.sdk.growthbook.model.GBFeatureResult.value: com.sdk.growthbook.model.GBValue? get() = gbValue
