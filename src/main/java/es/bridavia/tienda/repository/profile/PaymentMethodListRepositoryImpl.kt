/*
 * Wraps the payment-method endpoint calls in cold flows. Each flow reads the token from client
 * when it is collected, so no request is sent until a collector subscribes.
 */
package es.bridavia.tienda.repository.profile

import api.bodies.MakePaymentMethodDefaultBody
import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.model.order.Phone
import kotlinx.coroutines.flow.flow
import session.SessionManager as AuthClient

class PaymentMethodListRepositoryImpl(
    private val endpoints: Endpoints,
    private val client: AuthClient
) {

    fun getPaymentMethodList() = flow {
        emit(endpoints.getPaymentMethodList(client.getToken()).results)
    }

    /**
     * The delete and addBizum flows emit Unit only after the endpoint call returns. A thrown
     * exception reaches the collector instead.
     */
    fun deletePaymentMethod(paymentMethodId: Int) = flow {
        endpoints.deletePaymentMethod(client.getToken(), paymentMethodId)
        emit(Unit)
    }

    fun addBizum(phone: Phone) = flow {
        endpoints.addBizum(client.getToken(), phone)
        emit(Unit)
    }

    fun makePaymentMethodDefault(paymentMethodId: Int) = flow {
        emit(endpoints.makePaymentMethodDefault(client.getToken(), paymentMethodId, MakePaymentMethodDefaultBody()))
    }
}
