/*
 * Stores a page of categories on the presenter, then collects the shopping lists in the
 * presenter's scope. Each emission rebuilds the list, completion hides the loading view, and
 * errors go to the error handler.
 */
package es.bridavia.tienda.modules.velritia

import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.model.category.Category
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import app.model.PaginatedList

// Stores the received categories and then loads the shopping lists.
internal suspend fun VelriTiaPresenter.loadCategories(page: PaginatedList<Category>) {
    // This must be set before the collection starts, because applyShoppingLists reads categories.
    categories = page.results
    shoppingListRepository.getShoppingLists()
        .onCompletion { hideLoadingOnCompletion(it) }
        .onEach { applyShoppingLists(it as app.shoppinglist.ShoppingLists) }
        .catchErrors(dependencies.errorHandler, VelriTiaErrorHandler(this@loadCategories, 0))
        .launchIn(scope)
}
