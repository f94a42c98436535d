/*
 * Returns a cold flow that fetches an access token on collection and emits the user endpoint's
 * response.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import kotlinx.coroutines.flow.flow

suspend fun OrderDetailRepositoryImpl.getUser() =
    flow {
        service.getAccessToken().let {
            emit(endpoints.getUser(it))
        }
    }
