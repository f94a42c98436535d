/*
 * Supplies the create-empty-list flow body, forwarding the collector, held repository, list name
 * and continuation to addShoppingListEmptyFlow.
 */
package es.bridavia.tienda.repository.shoppinglist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingListRepository.addShoppingListEmpty's flow: creates an empty list and emits its id (AddShoppingListEmptyFlow).
 */
final class ShoppingListRepositoryImpl$addShoppingListEmpty$1 implements Function2<FlowCollector, Continuation, Object> {
    private final ShoppingListRepository repository;
    /**
     * The name the new list is created with, passed on unchanged.
     */
    private final String name;

    ShoppingListRepositoryImpl$addShoppingListEmpty$1(ShoppingListRepository repository, String name, Continuation completion) {
        this.repository = repository;
        this.name = name;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // The callee emits into the collector itself. Its result, possibly a suspension marker, is
        // returned as is.
        return AddShoppingListEmptyFlowKt.addShoppingListEmptyFlow(collector, repository, name, continuation);
    }
}
