/*
 * Returns a cold flow that emits one service rating step, identified by stepId, authorised with
 * the caller's token.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import kotlinx.coroutines.flow.flow

suspend fun OrderDetailRepositoryImpl.getServiceRatingStep(token: String, stepId: Int) = flow {
    emit(endpoints.getServiceRatingStep(token, stepId))
}
