/*
 * Reacts to each value the add-to-list flow delivers. The value itself is ignored;
 * dismissLoadingAndNotify gets the presenter and the list chosen when this object was built, and
 * Unit is returned.
 */
package es.bridavia.tienda.modules.shoppinglist;

import app.shoppinglist.ShoppingListWithCheck;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The product is in the list: the host is told which list and the sheet closes (dismissLoadingAndNotify). */
final class AddProductToShoppingListPresenter$addProductToShoppingList$2 implements Function2<Object, Continuation, Object> {
    private final AddProductToShoppingListPresenter presenter;
    /**
     * The list the product goes into, fixed at construction, so the notification names this list
     * whatever the result holds.
     */
    private final ShoppingListWithCheck shoppingList;

    AddProductToShoppingListPresenter$addProductToShoppingList$2(AddProductToShoppingListPresenter presenter, ShoppingListWithCheck shoppingList, Continuation completion) {
        this.presenter = presenter;
        this.shoppingList = shoppingList;
    }

    @Override
    public Object invoke(Object result, Continuation continuation) {
        AddProductToShoppingListPresenterHelpersKt.dismissLoadingAndNotify(presenter, shoppingList);
        return Unit.INSTANCE;
    }
}
