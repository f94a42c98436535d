/*
 * Each round collects the suggestions flow to its end before pausing, so rounds never overlap.
 */
package es.bridavia.tienda.modules.main.shoppinglist

import androidx.datastore.core.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.isActive

// Reloads the suggestions every two seconds while the scope is active
internal suspend fun CoroutineScope.startSuggestionPolling(presenter: ShoppingListDetailPresenter) {
    while (isActive) {
        presenter.shoppingListRepository.getSuggestions(presenter.shoppingListId)
            .catch { loadShoppingListSuggestionsErrorHandler(presenter) }
            .collect(m_2(presenter, 7))
        if (isActive) {
            delay(2000L)
        }
    }
}
