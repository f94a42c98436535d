package es.bridavia.tienda.repository.servicerating

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The body of ServiceRatingRepository.getServiceRatingStep, under the name the compiler gave it: GET the step, emit it. */
class `ServiceRatingRepositoryImpl$getServiceRatingStep$1`(
    private val repository: ServiceRatingRepository,
    private val token: String,
    private val step: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<ServiceRatingSurvey>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ServiceRatingSurvey>) =
        repository.emitServiceRatingStep(collector, token, step)
}
