/*
 * Emits a category's product list from the endpoints into the collecting flow, one response per
 * call.
 */
package es.bridavia.tienda.repository.category

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitProductListByCategory(
    endpoints: Endpoints,
    warehouse: String,
    categoryId: Int,
    displayTemporarilyUnavailable: Boolean?,
) {
    // The literal "undefined" picks the overload without a warehouse; any other string is passed
    // as the warehouse.
    val response = if (warehouse == "undefined") endpoints.getProductListByCategory(categoryId, displayTemporarilyUnavailable) else {
        endpoints.getProductListByCategory(categoryId, warehouse, displayTemporarilyUnavailable)
    }
    emit(response)
}
