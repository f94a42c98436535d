/*
 * Asks the API whether to show the cart-to-list tooltip and emits the answer.
 */
package es.bridavia.tienda.repository.shoppinglist

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean?>.shouldShowCartToListTooltipFlow(
    repository: ShoppingListRepositoryImpl
) {
    val token = repository.tokenProvider.token()
    val response = repository.apiService.showCartToListTooltip(token)
    // The value is emitted as Boolean?, so collectors must handle null as well as true and false.
    val showTooltip: Boolean? = response.showTooltip
    emit(showTooltip)
}
