/*
 * Hands the start of adding a product to a shopping list to showDelayedLoading, passing the
 * presenter it was built with. It emits nothing on the collector and returns Unit at once, so the
 * flow's values pass on unchanged and the flow is not held up.
 */
package es.bridavia.tienda.modules.shoppinglist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** The product starts being added: the loading dialog shows unless the request ends first (showDelayedLoading). */
final class AddProductToShoppingListPresenter$addProductToShoppingList$1 implements Function2<FlowCollector, Continuation, Object> {
    /**
     * The presenter the helper acts on, set once at construction.
     */
    private final AddProductToShoppingListPresenter presenter;

    AddProductToShoppingListPresenter$addProductToShoppingList$1(AddProductToShoppingListPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        AddProductToShoppingListPresenterHelpersKt.showDelayedLoading(presenter);
        return Unit.INSTANCE;
    }
}
