package es.bridavia.tienda.repository.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ProductDetailRepositoryImpl.productFlow(productId: String, warehouse: String): Flow<Any> = flow {
    // A literal "undefined" warehouse selects the overload without a warehouse argument.
    val product: ProductWs =
        if (warehouse != "undefined")
            endpoints.getProduct(productId, warehouse)
        else
            endpoints.getProduct(productId)
    emit(product)
}
