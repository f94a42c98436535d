package es.bridavia.tienda.repository.main

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.FlowCollector

internal class GetCustomerHomeFlow(
	private val endpoints: Endpoints,
	private val sessionStore: SessionStore

) {
	/**
	 * Emits one list of home sections for the customer id read when this runs.
	 */
	suspend operator fun invoke(collector: FlowCollector<List<Section>>) {
		val customerId = sessionStore.getCustomerId()
		endpoints.getCustomerHome(customerId)
			.sections
			.let {
				collector.emit(it)
			}

	}
}
