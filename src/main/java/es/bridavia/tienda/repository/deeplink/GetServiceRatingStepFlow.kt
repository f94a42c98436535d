/*
 * Emits the endpoint's result for the given token and step id once per collection, and passes no
 * client header.
 */
package es.bridavia.tienda.repository.deeplink

import es.bridavia.tienda.repository.deeplink.DeeplinkHandlerRepository as DeeplinkHandlerRepositoryImpl

import kotlinx.coroutines.flow.flow

fun DeeplinkHandlerRepositoryImpl.getServiceRatingStep(token: String, stepId: Int) = flow {
    val serviceRatingStepObservable = endpoints.getServiceRatingStep(token, stepId)
    emit(serviceRatingStepObservable)
}
