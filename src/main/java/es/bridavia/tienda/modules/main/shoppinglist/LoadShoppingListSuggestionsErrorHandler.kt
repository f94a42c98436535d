/*
 * After a suggestions failure, stops the polling job, marks suggestions unavailable and renders
 * the list detail again.
 */
package es.bridavia.tienda.modules.main.shoppinglist

internal suspend fun loadShoppingListSuggestionsErrorHandler(presenter: ShoppingListDetailPresenter) {
    presenter.suggestionsJob?.cancel()
    presenter.suggestionsState = SuggestionsState.Unavailable
    presenter.renderShoppingListDetail()
}
