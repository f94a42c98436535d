/*
 * Supplies the create-list-with-products flow body, forwarding the collector, held repository,
 * name, products and continuation to addShoppingListWithProductsFlow.
 */
package es.bridavia.tienda.repository.shoppinglist;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingListRepository.addShoppingListWithProducts's flow: creates a list holding the products and emits its id (AddShoppingListWithProductsFlow).
 */
final class ShoppingListRepositoryImpl$addShoppingListWithProducts$1 implements Function2<FlowCollector, Continuation, Object> {
    private final String name;
    /**
     * A raw List kept by reference, not copied, so changes the caller makes to it before invoke
     * runs are seen here.
     */
    private final List products;
    private final ShoppingListRepository repository;

    ShoppingListRepositoryImpl$addShoppingListWithProducts$1(String name, List products, ShoppingListRepository repository, Continuation completion) {
        this.name = name;
        this.products = products;
        this.repository = repository;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // The repository moves from last place in the constructor to second place in this call.
        return AddShoppingListWithProductsFlowKt.addShoppingListWithProductsFlow(collector, repository, name, products, continuation);
    }
}
