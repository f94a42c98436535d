package es.bridavia.tienda.repository.cart

import es.bridavia.tienda.model.cart.Cart
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// The request blocks of ReviewOrderLinesDataSource, under the names the compiler gave them.

/** The draft of the order being edited, as a cart. */
class `ReviewOrderLinesRepositoryImpl$getCartForDraftNew$1`(
    private val source: ReviewOrderLinesDataSource,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Cart>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Cart>) =
        collector.emit(source.endpoints.getCartForDraft(source.apiClient.getUserId(), orderId))
}

/** The order's own cart (when it has no draft yet). */
class `ReviewOrderLinesRepositoryImpl$getCartForOrder$1`(
    private val source: ReviewOrderLinesDataSource,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Cart>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Cart>) =
        collector.emit(source.endpoints.getCartForOrder(source.apiClient.getUserId(), orderId))
}
