/*
 * Supplies the create-list-with-one-product flow body, forwarding the collector, held repository,
 * name, product id and continuation to addShoppingListWithProductFlow.
 */
package es.bridavia.tienda.repository.shoppinglist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingListRepository.addShoppingListWithProduct's flow: creates a list holding one product and emits its id (AddShoppingListWithProductFlow).
 */
final class ShoppingListRepositoryImpl$addShoppingListWithProduct$1 implements Function2<FlowCollector, Continuation, Object> {
    private final ShoppingListRepository repository;
    private final String name;
    /**
     * The single product the new list starts with.
     */
    private final String productId;

    ShoppingListRepositoryImpl$addShoppingListWithProduct$1(ShoppingListRepository repository, String name, String productId, Continuation completion) {
        this.repository = repository;
        this.name = name;
        this.productId = productId;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // name precedes productId in both the constructor and the call. Both are Strings, so the
        // compiler would not catch a swap.
        return AddShoppingListWithProductFlowKt.addShoppingListWithProductFlow(collector, repository, name, productId, continuation);
    }
}
