package es.bridavia.tienda.repository.deeplink

import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the settings header is read each time it is collected, not when getCategory is
 * called.
 */
fun DeeplinkHandlerRepositoryImpl.getCategory(categoryId: Int) = flow {
    val header = client.settings.current().headerValue()
    val categoryResponseObservable = endpoints.getProductListByCategory(categoryId, header, false)
    emit(categoryResponseObservable)
}
