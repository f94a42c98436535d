/*
 * Passes each loaded value to a new GetShoppingListsResult for the presenter and returns that
 * call's result.
 */
package es.bridavia.tienda.modules.velritia;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Keeps the customer's shopping lists (GetShoppingListsResult). */
final class NewVelriTiaPresenter$getShoppingLists$2 implements Function2<Object, Continuation, Object> {
    private final NewVelriTiaPresenter presenter;

    NewVelriTiaPresenter$getShoppingLists$2(NewVelriTiaPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Continuation continuation) {
        // The value is cast to app.shoppinglist.ShoppingLists, so any other type throws
        // ClassCastException before the presenter sees it.
        return new GetShoppingListsResult(presenter).invoke((app.shoppinglist.ShoppingLists) value, continuation);
    }
}
