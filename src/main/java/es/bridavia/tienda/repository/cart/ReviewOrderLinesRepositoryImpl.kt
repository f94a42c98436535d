/*
 * Fetches a cart from the endpoints for an order, as a draft or as an existing order, passing the
 * session token as the user id; each request runs only when its flow is collected.
 */
package es.bridavia.tienda.repository.cart

import session.SessionManager as ApiClient
import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.flow

class ReviewOrderLinesRepositoryImpl(
    private val endpoints: Endpoints,
    private val apiClient: ApiClient
) {
    fun getCartForDraftNew(orderId: Int) = flow {
        emit(endpoints.getDraftForDraft(userId = apiClient.getToken(), orderId = orderId))
    }

    fun getCartForOrder(orderId: Int) = flow {
        emit(endpoints.getCartForOrder(userId = apiClient.getToken(), orderId = orderId))
    }
}
