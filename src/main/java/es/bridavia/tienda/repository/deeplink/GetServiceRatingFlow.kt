/*
 * Wraps the service-rating endpoint call for a token in a cold flow that emits one result each
 * time it is collected.
 */
package es.bridavia.tienda.repository.deeplink

import es.bridavia.tienda.repository.deeplink.DeeplinkHandlerRepository as DeeplinkHandlerRepositoryImpl

import kotlinx.coroutines.flow.flow

fun DeeplinkHandlerRepositoryImpl.getServiceRating(token: String) = flow {
    val serviceRatingObservable = endpoints.getServiceRating(token)
    emit(serviceRatingObservable)
}
