package es.bridavia.tienda.repository.servicerating

import app.model.rating.ServiceRating
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The body of ServiceRatingRepository.editServiceRating, under the name the compiler gave it: PUT the rating, emit the answer. */
class `ServiceRatingRepositoryImpl$editServiceRating$1`(
    private val repository: ServiceRatingRepository,
    private val serviceRating: ServiceRating,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<ServiceRating>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ServiceRating>) =
        repository.emitEditServiceRating(collector, serviceRating)
}
