/*
 * Returns a cold flow that emits the service rating endpoint's response, using the caller's token
 * rather than a fetched access token.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import kotlinx.coroutines.flow.flow

suspend fun OrderDetailRepositoryImpl.getServiceRating(token: String) = flow {
    emit(endpoints.getServiceRating(token))
}
