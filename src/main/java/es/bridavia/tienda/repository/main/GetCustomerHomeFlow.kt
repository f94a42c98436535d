/*
 * Fetches the home page for the customer in the current session and emits only its sections list,
 * once the request has returned.
 */
package es.bridavia.tienda.repository.main

import es.bridavia.tienda.common.api.Endpoints
import app.home.model.HomeSection
import kotlinx.coroutines.flow.FlowCollector
import session.SessionManager

internal class GetCustomerHomeFlow(
	private val endpoints: Endpoints,
	private val sessionStore: SessionManager

) {
	suspend operator fun invoke(collector: FlowCollector<List<HomeSection>>) {
		val customerId = sessionStore.getCustomerId()
		endpoints.getCustomerHome(customerId)
			.sections
			.let {
				collector.emit(it)
			}

	}
}
