/*
 * Returns a cold flow that fetches an access token on collection and sends the Phone object
 * unchanged as the order's new phone.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import es.bridavia.tienda.model.order.Phone
import kotlinx.coroutines.flow.flow

suspend fun OrderDetailRepositoryImpl.updatePhone(
    orderId: Int,
    phone: Phone,
) = flow {
    service.getAccessToken().let {
        emit(endpoints.updateOrderPhone(it, orderId, phone))
    }
}
