package app.profile

import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.repository.payments.PaymentMethodFlowProvider
import es.bridavia.tienda.repository.profile.PaymentMethodListRepositoryImpl
import kotlinx.coroutines.flow.Flow

/** Changing to Bizum from the profile: the phone is added to the user's payment methods. */
class ProfilePaymentMethodFlowProvider(
    private val repository: PaymentMethodListRepositoryImpl,
) : PaymentMethodFlowProvider {
    override fun getPaymentFlow(phone: Phone): Flow<Unit> = repository.addBizum(phone)
}
