/*
 * Fetches the token authentication provider for a checkout passed by the caller, not the
 * receiver's checkout.
 */
package es.bridavia.tienda.repository.profile

import es.bridavia.tienda.model.delivery.Checkout
import kotlinx.coroutines.flow.flow
import params.YesNoFlag

internal fun AddPaymentMethodTokenAuthnRepositoryImpl.getPaymentTokenAuthnProviderFlow(checkout: Checkout) =
    flow {
        // The flag is read from tokenAuthnEnabled on each collection, so later changes apply.
        val params =
            if (tokenAuthnEnabled) YesNoFlag("yes")
            else YesNoFlag("no")
        emit(endpoints.getPaymentTokenAuthnProvider(client.id, checkout.id, params))
    }
