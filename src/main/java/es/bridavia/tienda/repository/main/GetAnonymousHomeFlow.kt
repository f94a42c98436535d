/*
 * Fetches the home page for a postal code with no customer attached and emits only its list of
 * sections, once per invocation.
 */
package es.bridavia.tienda.repository.main

import es.bridavia.tienda.common.api.Endpoints
import app.home.model.HomeSection
import kotlinx.coroutines.flow.FlowCollector

internal class GetAnonymousHomeFlow(
	private val endpoints: Endpoints,
	private val postalCode: String
) {
	suspend operator fun invoke(collector: FlowCollector<List<HomeSection>>) {
		endpoints.getAnonymousHome(postalCode)
			.sections
			.let {
				collector.emit(it)
			}
	}
}
