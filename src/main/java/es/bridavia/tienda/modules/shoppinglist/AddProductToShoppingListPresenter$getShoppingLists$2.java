/*
 * Marks the start of loading the customer's lists by calling showLoadingView with the stored
 * presenter. Nothing is written to the collector, so the flow's items pass on unchanged.
 */
package es.bridavia.tienda.modules.shoppinglist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** The lists start loading: the sheet shows its loading view (showLoadingView). */
final class AddProductToShoppingListPresenter$getShoppingLists$2 implements Function2<FlowCollector, Continuation, Object> {
    private final AddProductToShoppingListPresenter presenter;

    AddProductToShoppingListPresenter$getShoppingLists$2(AddProductToShoppingListPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // Returns Unit right after, without suspending.
        AddProductToShoppingListPresenterHelpersKt.showLoadingView(presenter);
        return Unit.INSTANCE;
    }
}
