/*
 * Adapts the presenter to a block that takes a flow collector and a continuation, so loading the
 * lists can run the shared showLoadingState callback; nothing is emitted into the flow.
 */
package es.bridavia.tienda.modules.main.shoppinglist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Shows the loading view when the lists start loading (ShoppingListsPresenterCallbacks.showLoadingState). */
final class ShoppingListsPresenter$getShoppingLists$1 implements Function2<FlowCollector, Continuation, Object> {
    private final ShoppingListsPresenter presenter;

    ShoppingListsPresenter$getShoppingLists$1(ShoppingListsPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        ShoppingListsPresenterCallbacksKt.showLoadingState(presenter);
        // Unit is returned straight away, so the block never suspends and the flow goes on at
        // once.
        return Unit.INSTANCE;
    }
}
