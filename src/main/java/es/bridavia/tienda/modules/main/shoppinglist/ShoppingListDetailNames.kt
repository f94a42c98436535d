package es.bridavia.tienda.modules.main.shoppinglist

import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository
import kotlinx.coroutines.flow.Flow

/** The suggestions states of a list's detail, under the names its helpers use. */
object SuggestionsState {
    /** The suggestions are not shown (they are only polled for the customer's own cart). */
    @JvmField
    val Unavailable: ViewState = HiddenState
}

/** The suggestions of a list (GET product-suggestions): a loading state until they are ready, then the products. */
internal fun ShoppingListRepository.getSuggestions(listId: String): Flow<Any?> = getShoppingListSuggestions(listId)
