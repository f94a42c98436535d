/*
 * Supplies the add-product flow body. invoke passes the collector, held repository, product id,
 * list id and continuation to addProductToShoppingListFlow, which does the work and emits into the
 * collector.
 */
package es.bridavia.tienda.repository.shoppinglist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingListRepository.addProductToShoppingList's flow: adds the product to the list, then emits Unit (AddProductToShoppingListFlow).
 */
final class ShoppingListRepositoryImpl$addProductToShoppingList$1 implements Function2<FlowCollector, Continuation, Object> {
    private final ShoppingListRepository repository;
    private final String productId;
    private final String listId;

    ShoppingListRepositoryImpl$addProductToShoppingList$1(ShoppingListRepository repository, String productId, String listId, Continuation completion) {
        this.repository = repository;
        this.productId = productId;
        this.listId = listId;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // productId goes before listId, matching the constructor. Swapping them would still
        // compile, since both are Strings.
        return AddProductToShoppingListFlowKt.addProductToShoppingListFlow(collector, repository, productId, listId, continuation);
    }
}
