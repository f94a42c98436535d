package es.bridavia.tienda.repository.main

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.FlowCollector

internal class GetGarvaNixProductListFlow(
	private val endpoints: Endpoints,
	private val sessionStore: SessionStore,
	private val warehouse: String
) {
	suspend operator fun invoke(collector: FlowCollector<List<Section>>) {
		// "undefined" falls back to the warehouse of the current customer
		val warehouseCode = when {
			// Only this exact lowercase string triggers the fallback; any other value is sent as
			// given.
			warehouse != "undefined" -> warehouse
			else -> sessionStore.session.customer.warehouse
		}

		val customerId = sessionStore.getCustomerId()
		endpoints.getGarvaNixProductList(
			customerId,
			warehouseCode
		).let {
			collector.emit(it)
		}
	}
}
