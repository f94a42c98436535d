/*
 * Supplies payment-method authentication data from REST endpoints. Both flows use the fixed uuid
 * and userId given at construction.
 */
package es.bridavia.tienda.repository.payments

import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.model.payment.AuthenticationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RestPaymentMethodAuthenticationRepositoryImpl(
    private val endpoints: Endpoints,
    private val authenticationContext: AuthenticationContext,
    private val userId: Int
) : PaymentMethodAuthenticationRepository {

    override fun getPaymentMethodAuthenticationParams(): Flow<PaymentMethodAuthenticationParams> =
        flow {
            val authenticationDetail =
                endpoints.getAuthenticationDetail(authenticationContext.uuid, userId)
            emit(PaymentMethodAuthenticationParams(authenticationDetail))
        }

    override fun getState() = flow {
        // The endpoint result is emitted unchanged as one value.
        emit(endpoints.getPaymentIncidentStatus(authenticationContext.uuid, userId))
    }
}
