/*
 * Runs when creating an empty shopping list begins. It calls addNewShoppingListEmptyCompletion
 * with the stored presenter and returns Unit, writing nothing to the collector.
 */
package es.bridavia.tienda.modules.shoppinglist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Shows the loading state when the list starts being created (AddNewShoppingListEmptyCompletion). */
final class AddShoppingListPresenter$addNewShoppingListEmpty$1 implements Function2<FlowCollector, Continuation, Object> {
    private final AddShoppingListPresenter presenter;

    AddShoppingListPresenter$addNewShoppingListEmpty$1(AddShoppingListPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // The helper, not this class, decides what the screen shows; this step only forwards the
        // presenter.
        AddNewShoppingListEmptyCompletionKt.addNewShoppingListEmptyCompletion(presenter);
        return Unit.INSTANCE;
    }
}
