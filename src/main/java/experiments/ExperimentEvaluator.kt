// The GrowthBook SDK keeps its evaluators module-internal; the app's evaluation calls them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")
package experiments

import com.sdk.growthbook.evaluators.EvaluationContext
import com.sdk.growthbook.evaluators.GBExperimentEvaluator
import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import com.sdk.growthbook.model.GBValue

/** Runs a rule's experiment with the GrowthBook SDK's experiment evaluator. */
class ExperimentEvaluator(private val context: EvaluationContext, @Suppress("unused") private val kind: Int) {
    fun evaluate(experiment: GBExperiment, attributeOverrides: Map<String, GBValue>, featureId: String?): GBExperimentResult =
        GBExperimentEvaluator(context).evaluateExperiment(experiment, attributeOverrides, featureId)
}
