/*
 * Fetches the current user in a cold flow, building the client header anew on each collection.
 */
package es.bridavia.tienda.repository.deeplink

import es.bridavia.tienda.repository.deeplink.DeeplinkHandlerRepository as DeeplinkHandlerRepositoryImpl

import kotlinx.coroutines.flow.flow

fun DeeplinkHandlerRepositoryImpl.getUser() = flow {
    val header = client.header()
    val userObservable = endpoints.getUser(header)
    emit(userObservable)
}
