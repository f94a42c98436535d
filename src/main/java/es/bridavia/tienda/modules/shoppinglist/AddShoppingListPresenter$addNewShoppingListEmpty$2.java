/*
 * Receives the result of creating an empty list, casts it to the new list's id and hands it to
 * addNewShoppingListEmptyHandleSuccess together with the presenter and the stored name.
 */
package es.bridavia.tienda.modules.shoppinglist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The list is created: closes the screen with its id and the typed name (AddNewShoppingListEmptyHandleSuccess). */
final class AddShoppingListPresenter$addNewShoppingListEmpty$2 implements Function2<Object, Continuation, Object> {
    private final AddShoppingListPresenter presenter;
    /**
     * The name the customer typed, captured before the request so it is still at hand when the id
     * arrives.
     */
    private final String name;

    AddShoppingListPresenter$addNewShoppingListEmpty$2(AddShoppingListPresenter presenter, String name) {
        this.presenter = presenter;
        this.name = name;
    }

    @Override
    public Object invoke(Object shoppingListId, Continuation continuation) {
        // A result that is not a String fails the cast with ClassCastException.
        AddNewShoppingListEmptyHandleSuccessKt.addNewShoppingListEmptyHandleSuccess(presenter, (String) shoppingListId, name);
        return Unit.INSTANCE;
    }
}
