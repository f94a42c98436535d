/*
 * Passes each value that loading the lists emits to the shared showLoadedShoppingLists callback,
 * with the presenter given at construction; the untyped value is first cast to ShoppingLists.
 */
package es.bridavia.tienda.modules.main.shoppinglist;

import app.shoppinglist.ShoppingLists;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Tracks and shows the loaded lists (ShoppingListsPresenterCallbacks.showLoadedShoppingLists). */
final class ShoppingListsPresenter$getShoppingLists$2 implements Function2<Object, Continuation, Object> {
    private final ShoppingListsPresenter presenter;

    ShoppingListsPresenter$getShoppingLists$2(ShoppingListsPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object shoppingLists, Continuation continuation) {
        // A value of any other type fails this cast with a ClassCastException, which ends the
        // collection.
        ShoppingListsPresenterCallbacksKt.showLoadedShoppingLists(presenter, (ShoppingLists) shoppingLists);
        return Unit.INSTANCE;
    }
}
