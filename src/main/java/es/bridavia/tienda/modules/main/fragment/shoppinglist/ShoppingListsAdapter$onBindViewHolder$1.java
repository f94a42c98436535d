package es.bridavia.tienda.modules.main.fragment.shoppinglist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import shoppinglists.ShoppingListsCallbacks;

/** The header's create button: a reference to the callbacks' openCreateShoppingList, which ShoppingListsCallbacks names onLoaded (LoadedCallback). */
final class ShoppingListsAdapter$onBindViewHolder$1 extends FunctionReferenceImpl implements Function0 {
    ShoppingListsAdapter$onBindViewHolder$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        new LoadedCallback((ShoppingListsCallbacks) this.receiver).invoke();
        return Unit.INSTANCE;
    }
}
