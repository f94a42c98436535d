/*
 * Wraps the product endpoint call in a cold flow, so nothing is requested until collection, which
 * emits its result once.
 */
package es.bridavia.tienda.repository.deeplink

import es.bridavia.tienda.repository.deeplink.DeeplinkHandlerRepository as DeeplinkHandlerRepositoryImpl

import kotlinx.coroutines.flow.flow

fun DeeplinkHandlerRepositoryImpl.getProduct(productId: String) = flow {
    val productObservable = endpoints.getProduct(productId)
    emit(productObservable)
}
