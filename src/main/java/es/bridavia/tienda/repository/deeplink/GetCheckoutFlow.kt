/*
 * Exposes a checkout lookup as a cold flow that emits the endpoint's result for the given id once
 * per collection.
 */
package es.bridavia.tienda.repository.deeplink

import es.bridavia.tienda.repository.deeplink.DeeplinkHandlerRepository as DeeplinkHandlerRepositoryImpl

import kotlinx.coroutines.flow.flow

fun DeeplinkHandlerRepositoryImpl.getCheckout(checkoutId: Int) = flow {
    val header = client.header()
    val checkoutObservable = endpoints.getCheckout(header, checkoutId)
    emit(checkoutObservable)
}
