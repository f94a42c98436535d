/*
 * Exposes the payment method list as a cold flow that gets a token and requests again on every
 * collection.
 */
package es.bridavia.tienda.repository.profile

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.flow

class ChangePaymentMethodRepositoryImpl(
    private val endpoints: Endpoints,
    private val client: ApiClient
) {

    fun getPaymentMethodList() = flow {

        val header = client.getToken()
        // Only the response's results are emitted, not the wrapper.
        emit(endpoints.getPaymentMethodList(header).results)
    }
}
