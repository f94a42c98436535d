package es.bridavia.tienda.repository.main

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.FlowCollector

internal class GetCustomerDraftFlow(
	private val endpoints: Endpoints,
	private val sessionStore: SessionStore
) {
	suspend operator fun invoke(collector: FlowCollector<List<DraftOrder>>) {
		// The customer id is read on each invocation, not captured at construction.
		val customerId = sessionStore.getCustomerId()
		endpoints.getCustomerDraft(customerId).let {
			collector.emit(it)
		}
	}
}
