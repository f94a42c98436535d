/*
 * Runs when creating a list with one product begins. It calls
 * addNewShoppingListWithProductCompletion with the stored presenter and returns Unit, leaving the
 * collector untouched.
 */
package es.bridavia.tienda.modules.shoppinglist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Shows the loading state when the list starts being created (AddNewShoppingListWithProductCompletion). */
final class AddShoppingListPresenter$addNewShoppingListWithProduct$1 implements Function2<FlowCollector, Continuation, Object> {
    private final AddShoppingListPresenter presenter;

    AddShoppingListPresenter$addNewShoppingListWithProduct$1(AddShoppingListPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // Only the presenter is forwarded; what the loading state looks like is left to the
        // helper.
        AddNewShoppingListWithProductCompletionKt.addNewShoppingListWithProductCompletion(presenter);
        return Unit.INSTANCE;
    }
}
