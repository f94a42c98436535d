/*
 * Receives each value the lists' flow delivers, casts it to ShoppingListsWithCheck and passes it
 * with the stored presenter to handleSuccess.
 */
package es.bridavia.tienda.modules.shoppinglist;

import app.shoppinglist.ShoppingListsWithCheck;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The customer's lists, each marked when it holds the product: the sheet shows them (handleSuccess). */
final class AddProductToShoppingListPresenter$getShoppingLists$3 implements Function2<Object, Continuation, Object> {
    private final AddProductToShoppingListPresenter presenter;

    AddProductToShoppingListPresenter$getShoppingLists$3(AddProductToShoppingListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object shoppingLists, Continuation continuation) {
        // A value of another type makes the cast throw ClassCastException, so the flow feeding
        // this step must carry ShoppingListsWithCheck values; null passes the cast unchanged.
        AddProductToShoppingListPresenterHelpersKt.handleSuccess(presenter, (ShoppingListsWithCheck) shoppingLists);
        return Unit.INSTANCE;
    }
}
