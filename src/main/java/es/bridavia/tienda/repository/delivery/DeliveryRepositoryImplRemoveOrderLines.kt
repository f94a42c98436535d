/*
 * Removes the given products from an order through the endpoint and emits the endpoint's result.
 * It works like the checkout variant but targets an order id.
 */
package es.bridavia.tienda.repository.delivery

import es.bridavia.tienda.repository.delivery.DeliveryRepository as DeliveryRepositoryImpl

import api.bodies.RemoveOrderLinesBody
import es.bridavia.tienda.model.product.Product
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitRemoveOrderLines(
    repository: DeliveryRepositoryImpl,
    orderId: Int,
    productList: List<Product>
) {
    // Only ids are taken from each Product. Duplicates and empty lists pass through unchanged.
    val removeUnavailableProductsOrderRepBody = RemoveOrderLinesBody(
        productIds = productList.map { it.id }
    )
    // The token is fetched just before the request, and the emitted value is untyped.
    emit(
        repository.endpoints.updateOrderRemovingUnavailableProducts(
            repository.client.getToken(),
            orderId,
            removeUnavailableProductsOrderRepBody
        )
    )
}
