/*
 * Runs when the shopping lists' flow ends and receives the collector and the ending cause. It
 * calls hideLoadingView with the stored presenter and returns Unit.
 */
package es.bridavia.tienda.modules.shoppinglist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/** The lists have loaded (or failed): the sheet's loading view goes away (hideLoadingView). */
final class AddProductToShoppingListPresenter$getShoppingLists$1 implements Function3<FlowCollector, Throwable, Continuation, Object> {
    private final AddProductToShoppingListPresenter presenter;

    AddProductToShoppingListPresenter$getShoppingLists$1(AddProductToShoppingListPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Throwable cause, Continuation continuation) {
        // The cause is not inspected, so whatever is passed, including null, the loading view is
        // hidden the same way.
        AddProductToShoppingListPresenterHelpersKt.hideLoadingView(presenter);
        return Unit.INSTANCE;
    }
}
