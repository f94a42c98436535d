/*
 * Supplies the search-suggestions flow body, forwarding the collector, held repository, list id
 * and continuation to getShoppingListSearchSuggestionsFlow.
 */
package es.bridavia.tienda.repository.shoppinglist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingListRepository.getShoppingListSearchSuggestions's flow: emits the suggestions shown while searching products for the list (GetShoppingListSearchSuggestionsFlow).
 */
final class ShoppingListRepositoryImpl$getShoppingListSearchSuggestions$1 implements Function2<FlowCollector, Continuation, Object> {
    private final ShoppingListRepository repository;
    /**
     * The list the suggestions are asked for, passed on unchanged.
     */
    private final String listId;

    ShoppingListRepositoryImpl$getShoppingListSearchSuggestions$1(ShoppingListRepository repository, String listId, Continuation completion) {
        this.repository = repository;
        this.listId = listId;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // The callee emits into the collector itself. Its return value, possibly a suspension
        // marker, is passed back as is.
        return GetShoppingListSearchSuggestionsFlowKt.getShoppingListSearchSuggestionsFlow(collector, repository, listId, continuation);
    }
}
