/*
 * Supplies the edit-quantity flow body, forwarding the collector, held repository, list id,
 * product id, quantity and continuation to editProductQuantityFlow.
 */
package es.bridavia.tienda.repository.shoppinglist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingListRepository.editProductQuantity's flow: sets the product's quantity in the list, then emits Unit (EditProductQuantityFlow).
 */
final class ShoppingListRepositoryImpl$editProductQuantity$1 implements Function2<FlowCollector, Continuation, Object> {
    private final ShoppingListRepository repository;
    private final String listId;
    private final String productId;
    /**
     * A double, so fractional quantities such as 1.5 pass through unchanged. No range check is
     * made here.
     */
    private final double quantity;

    ShoppingListRepositoryImpl$editProductQuantity$1(ShoppingListRepository repository, String listId, String productId, double quantity, Continuation completion) {
        this.repository = repository;
        this.listId = listId;
        this.productId = productId;
        this.quantity = quantity;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // listId precedes productId in both the constructor and the call. The callee emits into
        // the collector and its result is returned as is.
        return EditProductQuantityFlowKt.editProductQuantityFlow(collector, repository, listId, productId, quantity, continuation);
    }
}
