/*
 * Removes a regular product for the session's customer through the API, then emits one Unit to
 * signal that the delete call has returned.
 */
package es.bridavia.tienda.repository.main

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.FlowCollector
import session.SessionManager

internal class DeleteMyRegularProductFlow(
	private val endpoints: Endpoints,
	private val sessionStore: SessionManager,
	private val productId: String
) {
	suspend operator fun invoke(collector: FlowCollector<Unit>) {
		sessionStore.getCustomerId().let {
			endpoints.deleteMyRegularProduct(
				it,
				productId
			)
		}
		collector.emit(Unit)
	}
}
