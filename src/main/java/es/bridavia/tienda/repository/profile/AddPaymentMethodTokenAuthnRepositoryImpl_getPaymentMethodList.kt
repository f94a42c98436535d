/*
 * Emits the client's payment method list again on every collection.
 */
package es.bridavia.tienda.repository.profile

import kotlinx.coroutines.flow.flow

internal fun AddPaymentMethodTokenAuthnRepositoryImpl.getPaymentMethodListFlow() = flow {
    emit(endpoints.getPaymentMethodList(client.id))
}
