/*
 * Captures a repository, a list id and a product id. When a flow builder invokes it with a
 * collector, it forwards all of them to removeProductFromShoppingListFlow and returns whatever
 * that suspending call returns.
 */
package es.bridavia.tienda.repository.shoppinglist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingListRepository.removeProductFromShoppingList's flow: removes the product from the list, then emits Unit (RemoveProductFromShoppingListFlow).
 */
final class ShoppingListRepositoryImpl$removeProductFromShoppingList$1 implements Function2<FlowCollector, Continuation, Object> {
    private final ShoppingListRepository repository;
    private final String listId;
    private final String productId;

    ShoppingListRepositoryImpl$removeProductFromShoppingList$1(ShoppingListRepository repository, String listId, String productId, Continuation completion) {
        this.repository = repository;
        this.listId = listId;
        this.productId = productId;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // The arguments go as collector, repository, list id, then product id. Swapping the two
        // string ids would still compile, so keep them in this order.
        return RemoveProductFromShoppingListFlowKt.removeProductFromShoppingListFlow(collector, repository, listId, productId, continuation);
    }
}
