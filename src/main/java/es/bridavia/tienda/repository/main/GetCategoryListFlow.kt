package es.bridavia.tienda.repository.main

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.FlowCollector

internal class GetCategoryListFlow(
	private val endpoints: Endpoints
) {
	/**
	 * Emits exactly one list per call; if the request throws, nothing is emitted.
	 */
	suspend operator fun invoke(collector: FlowCollector<List<Category>>) {
		endpoints.getCategoryList().let {
			collector.emit(it)
		}
	}
}
