/*
 * Carries everything an evaluation reads as one immutable value. As a data class it provides
 * equals and copy over all eleven properties, and only four of them have defaults.
 */
package evaluation

import app.features.StackContext
import es.bridavia.tienda.repository.remoteconfig.ExperimentMetricsReporter
import experiment.ExperimentState

data class EvaluationContext(
    val enabled: Boolean = true,
    val features: Map<String, Any?>,
    val userContext: UserContext,
    val loggingEnabled: Boolean = false,
    val savedGroups: LinkedHashMap<String, Any?>?,
    val forcedVariations: HashMap<String, Any>,
    val trackingCallback: ExperimentMetricsReporter,
    val gbExperimentHelper: ExperimentState,
    val stickyBucketService: Any? = null,
    val onFeatureUsage: Any? = null,
    val stackContext: StackContext
)
