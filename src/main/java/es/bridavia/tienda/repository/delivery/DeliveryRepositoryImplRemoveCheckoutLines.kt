/*
 * Asks the endpoint to remove the given products from a checkout and emits whatever it returns.
 * The body carries only product ids. It is built from the list before the call, which uses the
 * client's token.
 */
package es.bridavia.tienda.repository.delivery

import es.bridavia.tienda.repository.delivery.DeliveryRepository as DeliveryRepositoryImpl

import api.bodies.RemoveCheckoutLinesBody
import es.bridavia.tienda.model.product.Product
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitRemoveCheckoutLines(
    repository: DeliveryRepositoryImpl,
    checkoutId: Int,
    productList: List<Product>
) {
    // An empty productList gives an empty id list, and the request is still sent.
    val removeUnavailableProductsCheckoutRepBody = RemoveCheckoutLinesBody(
        productIds = productList.map { it.id }
    )
    // The endpoint's result is emitted unchanged, so collectors receive it as Any?.
    emit(
        repository.endpoints.updateCheckoutRemovingUnavailableProducts(
            repository.client.getToken(),
            checkoutId, removeUnavailableProductsCheckoutRepBody
        )
    )
}
