/*
 * Holds a repository and, when a flow builder invokes it with a collector, delegates to
 * shouldShowCartToListTooltipFlow, returning that call's result unchanged.
 */
package es.bridavia.tienda.repository.shoppinglist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingListRepository.shouldShowCartToListTooltip's flow: emits whether the cart-to-list tooltip is to be shown (ShouldShowCartToListTooltipFlow).
 */
final class ShoppingListRepositoryImpl$shouldShowCartToListTooltip$1 implements Function2<FlowCollector, Continuation, Object> {
    private final ShoppingListRepository repository;

    ShoppingListRepositoryImpl$shouldShowCartToListTooltip$1(ShoppingListRepository repository, Continuation completion) {
        this.repository = repository;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // No per-call arguments are captured, so every invocation consults the same repository.
        return ShouldShowCartToListTooltipFlowKt.shouldShowCartToListTooltipFlow(collector, repository, continuation);
    }
}
