/*
 * Supplies the delete-list flow body. invoke passes the collector, held repository, list id and
 * continuation to deleteShoppingListFlow, which emits into the collector.
 */
package es.bridavia.tienda.repository.shoppinglist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingListRepository.deleteShoppingList's flow: deletes the list, then emits Unit (DeleteShoppingListFlow).
 */
final class ShoppingListRepositoryImpl$deleteShoppingList$1 implements Function2<FlowCollector, Continuation, Object> {
    private final ShoppingListRepository repository;
    private final String listId;

    ShoppingListRepositoryImpl$deleteShoppingList$1(ShoppingListRepository repository, String listId, Continuation completion) {
        this.repository = repository;
        this.listId = listId;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // The callee's result is returned unchanged, so suspension and any exception reach whoever
        // collects the flow.
        return DeleteShoppingListFlowKt.deleteShoppingListFlow(collector, repository, listId, continuation);
    }
}
