/*
 * Requests the category list from the API and emits the paginated result unchanged, as a single
 * value each time the flow runs.
 */
package es.bridavia.tienda.repository.main

import app.model.PaginatedList
import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.model.category.Category
import kotlinx.coroutines.flow.FlowCollector

internal class GetCategoryListFlow(
	private val endpoints: Endpoints
) {
	suspend operator fun invoke(collector: FlowCollector<PaginatedList<Category>>) {
		endpoints.getCategoryList().let {
			collector.emit(it)
		}
	}
}
