/*
 * Fetches a list of order lines for the session's customer and emits it once. The warehouse code
 * is the one given by the caller, or the session's warehouse when the caller passes "undefined".
 */
package es.bridavia.tienda.repository.main

import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.model.orderline.OrderLine
import kotlinx.coroutines.flow.FlowCollector
import session.SessionManager

internal class GetGarvaNixProductListFlow(
	private val endpoints: Endpoints,
	private val sessionStore: SessionManager,
	private val warehouse: String
) {
	suspend operator fun invoke(collector: FlowCollector<List<OrderLine>>) {
		// "undefined" falls back to the warehouse of the current customer
		val warehouseCode = when {
			// The comparison is exact and case-sensitive, so only the literal lowercase
			// "undefined" triggers the fallback.
			warehouse != "undefined" -> warehouse
			else -> sessionStore.session.warehouse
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
