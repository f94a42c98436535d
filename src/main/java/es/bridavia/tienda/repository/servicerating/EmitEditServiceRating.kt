/*
 * Sends an edited service rating to the endpoints and emits the rating they return.
 */
package es.bridavia.tienda.repository.servicerating

import kotlinx.coroutines.flow.FlowCollector
import app.model.rating.ServiceRating

internal suspend fun ServiceRatingRepository.emitEditServiceRating(collector: FlowCollector<ServiceRating>, serviceRating: ServiceRating) {
        // The token is read from the rating itself, not passed separately.
        collector.emit(endpoints.editServiceRating(serviceRating.token, serviceRating))
    }
