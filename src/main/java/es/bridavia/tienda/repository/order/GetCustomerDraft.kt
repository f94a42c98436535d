/*
 * Returns a cold flow that fetches an access token on collection and emits the customer draft
 * endpoint's response. It needs no order id.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import kotlinx.coroutines.flow.flow

suspend fun OrderDetailRepositoryImpl.getCustomerDraft() =
    flow {
        service.getAccessToken().let {
            emit(endpoints.getCustomerDraft(it))
        }
    }
