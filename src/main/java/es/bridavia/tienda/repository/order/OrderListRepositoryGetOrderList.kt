/*
 * Requests one page of the customer's orders and emits the raw response unchanged.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderListRepository as OrderListRepositoryImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun OrderListRepositoryImpl.getOrderList(nextPage: Int): Flow<Any?> =
    flow {
        // nextPage is passed straight through, so the caller keeps track of which page comes next.
        val orderList = endpoints.getOrderList(
            service.getCustomerDeviceKey(),
            nextPage
        )
        emit(orderList)
    }
