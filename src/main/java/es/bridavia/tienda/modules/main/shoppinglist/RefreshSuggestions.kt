/*
 * Restarts suggestion polling. Any running job is cancelled first, so only one polling loop stays
 * live.
 */
package es.bridavia.tienda.modules.main.shoppinglist

import kotlinx.coroutines.launch

internal suspend fun refreshSuggestions(presenter: ShoppingListDetailPresenter) {
    presenter.suggestionsJob?.cancel()
    presenter.suggestionsJob = presenter.coroutineScope.launch { startSuggestionPolling(presenter) }
}
