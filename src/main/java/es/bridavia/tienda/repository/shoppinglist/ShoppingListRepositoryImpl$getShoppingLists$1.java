/*
 * Supplies the all-lists flow body, passing the collector, held repository and continuation to
 * getShoppingListsFlow.
 */
package es.bridavia.tienda.repository.shoppinglist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingListRepository.getShoppingLists's flow: emits the customer's lists (GetShoppingListsFlow).
 */
final class ShoppingListRepositoryImpl$getShoppingLists$1 implements Function2<FlowCollector, Continuation, Object> {
    private final ShoppingListRepository repository;

    ShoppingListRepositoryImpl$getShoppingLists$1(ShoppingListRepository repository, Continuation completion) {
        this.repository = repository;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // Takes no list or product id. The callee's result is returned unchanged.
        return GetShoppingListsFlowKt.getShoppingListsFlow(collector, repository, continuation);
    }
}
