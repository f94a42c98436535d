/*
 * Supplies the lists-with-product-check flow body, forwarding the collector, held repository,
 * product id and continuation to getShoppingListsWithProductCheckFlow.
 */
package es.bridavia.tienda.repository.shoppinglist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingListRepository.getShoppingListsWithProductCheck's flow: emits the lists, each marked with whether it holds the product (GetShoppingListsWithProductCheckFlow).
 */
final class ShoppingListRepositoryImpl$getShoppingListsWithProductCheck$1 implements Function2<FlowCollector, Continuation, Object> {
    private final ShoppingListRepository repository;
    /**
     * The product each list is checked against, passed on unchanged.
     */
    private final String productId;

    ShoppingListRepositoryImpl$getShoppingListsWithProductCheck$1(ShoppingListRepository repository, String productId, Continuation completion) {
        this.repository = repository;
        this.productId = productId;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // The callee emits into the collector. Its result, possibly a suspension marker, is
        // returned as is.
        return GetShoppingListsWithProductCheckFlowKt.getShoppingListsWithProductCheckFlow(collector, repository, productId, continuation);
    }
}
