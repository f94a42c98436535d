/*
 * Ignores the Unit it receives and forwards PaymentResultSuccess downstream once for every
 * emission.
 */
package es.bridavia.tienda.repository.payments

import kotlinx.coroutines.flow.FlowCollector

class ProfileAuthenticationCollector(
    val downstream: FlowCollector<PurchaseResult?>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(PaymentResultSuccess)
    }
}
