/*
 * Requests the payment method provider using the receiver's own checkout id.
 */
package es.bridavia.tienda.repository.profile

import kotlinx.coroutines.flow.flow
import params.YesNoFlag

internal fun AddPaymentMethodTokenAuthnRepositoryImpl.getPaymentMethodProviderFlow() = flow {
    // The flag mirrors tokenAuthnEnabled: "yes" when true, otherwise "no".
    val params =
        if (tokenAuthnEnabled) YesNoFlag("yes")
        else YesNoFlag("no")
    emit(endpoints.getPaymentMethodProvider(client.id, checkout.id, params))
}
