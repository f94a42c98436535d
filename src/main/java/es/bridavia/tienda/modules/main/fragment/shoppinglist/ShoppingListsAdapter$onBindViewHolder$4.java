package es.bridavia.tienda.modules.main.fragment.shoppinglist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import shoppinglists.ShoppingListsCallbacks;

/** The add row at the end: a reference to the callbacks' openCreateShoppingList, which ShoppingListsCallbacks names onLoaded (OnLoadedAction). */
final class ShoppingListsAdapter$onBindViewHolder$4 extends FunctionReferenceImpl implements Function0 {
    ShoppingListsAdapter$onBindViewHolder$4(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        new OnLoadedAction((ShoppingListsCallbacks) this.receiver).invoke();
        return Unit.INSTANCE;
    }
}
