/*
 * A bound function reference to the presenter's reload action: the base class keeps the presenter
 * as its receiver, and invoke routes it to reloadFromButton.
 */
package es.bridavia.tienda.modules.main.shoppinglist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The reload button's action: the presenter's loadShoppingLists (ShoppingListsPresenterCallbacks.reloadFromButton). */
final class ShoppingListsPresenter$onReloadButtonListener$1 extends FunctionReferenceImpl implements Function0 {
    ShoppingListsPresenter$onReloadButtonListener$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        // receiver is the presenter passed to the constructor as a plain Object; a receiver of any
        // other type fails the cast.
        ShoppingListsPresenterCallbacksKt.reloadFromButton((ShoppingListsPresenter) this.receiver);
        return Unit.INSTANCE;
    }
}
