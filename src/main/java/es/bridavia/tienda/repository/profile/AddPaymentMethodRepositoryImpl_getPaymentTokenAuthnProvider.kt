/*
 * Fetches the token authentication provider for the given checkout, using the client id and that
 * checkout's id, on each collection.
 */
package es.bridavia.tienda.repository.profile

import es.bridavia.tienda.model.delivery.Checkout
import kotlinx.coroutines.flow.flow
import params.YesNoFlag

internal fun AddPaymentMethodRepositoryImpl.getPaymentTokenAuthnProviderFlow(checkout: Checkout) =
    flow {
        // The flag is always "no" here, whatever the checkout.
        val params = YesNoFlag("no")
        emit(endpoints.getPaymentTokenAuthnProvider(client.id, checkout.id, params))
    }
