/*
 * Wraps endpoint calls in cold flows that emit one result each time they are collected.
 */
package es.bridavia.tienda.repository.velritia

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.flow
import session.SessionManager as SessionStore

class VelriTiaRepositoryImpl(
    private val endpoints: Endpoints,
    private val sessionStore: SessionStore
) {

    /**
     * Nothing is fetched until the flow is collected; if the call throws, the collector gets the
     * exception and no value.
     */
    fun getCategoryList(warehouse: String) = flow {
        // An "undefined" warehouse uses the endpoint without a warehouse argument
        val categories = if (warehouse == "undefined") {
            endpoints.getCategoryList()
        } else {
            endpoints.getCategoryList(warehouse)
        }
        emit(categories)
    }

    fun getGarvaNixOrder(orderId: Int, warehouse: String) = flow {
        // The customer id is read when the flow is collected, not when it is built.
        emit(endpoints.getGarvaNixOrder(
            sessionStore.getCustomerId(),
            orderId,
            warehouse
        ))
    }
}
