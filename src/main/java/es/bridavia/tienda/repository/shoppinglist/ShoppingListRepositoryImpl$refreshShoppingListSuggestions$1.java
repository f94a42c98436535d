/*
 * Wraps a repository and a list id in a two-argument function that a flow builder can call with
 * its collector; invoking it hands everything to refreshShoppingListSuggestionsFlow, which does
 * the work.
 */
package es.bridavia.tienda.repository.shoppinglist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingListRepository.refreshShoppingListSuggestions's flow: asks for the list's suggestions to be made again, then emits Unit (RefreshShoppingListSuggestionsFlow).
 */
final class ShoppingListRepositoryImpl$refreshShoppingListSuggestions$1 implements Function2<FlowCollector, Continuation, Object> {
    private final ShoppingListRepository repository;
    private final String listId;

    ShoppingListRepositoryImpl$refreshShoppingListSuggestions$1(ShoppingListRepository repository, String listId, Continuation completion) {
        this.repository = repository;
        this.listId = listId;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // Passes the collector ahead of the captured repository and list id, and returns that
        // call's result as is.
        return RefreshShoppingListSuggestionsFlowKt.refreshShoppingListSuggestionsFlow(collector, repository, listId, continuation);
    }
}
