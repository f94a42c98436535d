package app.profile

import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.repository.payments.PaymentMethodFlowProvider
import es.bridavia.tienda.repository.profile.PaymentMethodListRepositoryImpl
import es.bridavia.tienda.repository.payments.NoAuthenticationResult
import es.bridavia.tienda.repository.payments.PaymentResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Changing to Bizum from the profile: the phone is added to the user's payment methods, which needs no authentication. */
class ProfilePaymentMethodFlowProvider(
    private val repository: PaymentMethodListRepositoryImpl,
) : PaymentMethodFlowProvider {
    override fun getPaymentFlow(phone: Phone): Flow<PaymentResult> = repository.addBizum(phone).map { NoAuthenticationResult }
}
