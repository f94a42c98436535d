/*
 * Exposes a category lookup as a cold flow that emits one endpoint result each time it is
 * collected.
 */
package es.bridavia.tienda.repository.deeplink

import es.bridavia.tienda.repository.deeplink.DeeplinkHandlerRepository as DeeplinkHandlerRepositoryImpl

import kotlinx.coroutines.flow.flow

fun DeeplinkHandlerRepositoryImpl.getCategory(categoryId: Int) = flow {
    // The store is read on each collection, so the request follows whichever store is current
    // then.
    val header = client.store.current().warehouse
    val categoryResponseObservable = endpoints.getProductListByCategory(categoryId, header, false)
    emit(categoryResponseObservable)
}
