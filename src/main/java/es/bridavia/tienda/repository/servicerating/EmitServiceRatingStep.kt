/*
 * Fetches one service rating survey step by token and step id, then emits it once.
 */
package es.bridavia.tienda.repository.servicerating

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ServiceRatingRepository.emitServiceRatingStep(collector: FlowCollector<ServiceRatingSurvey>, token: String, stepId: Int) {
        collector.emit(endpoints.getServiceRatingStep(token, stepId))
    }
