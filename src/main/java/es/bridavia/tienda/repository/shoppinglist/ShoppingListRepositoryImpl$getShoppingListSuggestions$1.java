/*
 * Supplies the list-suggestions flow body. invoke passes the collector, held repository, list id
 * and continuation to getShoppingListSuggestionsFlow, which emits into the collector.
 */
package es.bridavia.tienda.repository.shoppinglist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingListRepository.getShoppingListSuggestions's flow: emits the list's product suggestions (GetShoppingListSuggestionsFlow).
 */
final class ShoppingListRepositoryImpl$getShoppingListSuggestions$1 implements Function2<FlowCollector, Continuation, Object> {
    private final ShoppingListRepository repository;
    private final String listId;

    ShoppingListRepositoryImpl$getShoppingListSuggestions$1(ShoppingListRepository repository, String listId, Continuation completion) {
        this.repository = repository;
        this.listId = listId;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // A new call is made on each invoke, so each run of the body asks the callee again.
        return GetShoppingListSuggestionsFlowKt.getShoppingListSuggestionsFlow(collector, repository, listId, continuation);
    }
}
