/*
 * Reads the customer id from the session, fetches that customer's order draft from the API and
 * emits it as one value per invocation.
 */
package es.bridavia.tienda.repository.main

import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.model.order.OrderDraft
import kotlinx.coroutines.flow.FlowCollector
import session.SessionManager

internal class GetCustomerDraftFlow(
	private val endpoints: Endpoints,
	private val sessionStore: SessionManager
) {
	suspend operator fun invoke(collector: FlowCollector<OrderDraft>) {
		val customerId = sessionStore.getCustomerId()
		endpoints.getCustomerDraft(customerId).let {
			collector.emit(it)
		}
	}
}
