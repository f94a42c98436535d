/*
 * Runs the my-regulars row's action. Each time it fires, the receiver held by the reference is
 * cast to ShoppingListsCallbacks, and an OnRetryAction made from it is invoked.
 */
package es.bridavia.tienda.modules.main.fragment.shoppinglist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import shoppinglists.ShoppingListsCallbacks;

/** The my-regulars row: a reference to the callbacks' openGarvaNixShoppingList, which ShoppingListsCallbacks names onRetry (OnRetryAction). */
final class ShoppingListsAdapter$onBindViewHolder$2 extends FunctionReferenceImpl implements Function0 {
    ShoppingListsAdapter$onBindViewHolder$2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        // A new OnRetryAction is built on every call; if the receiver is not a
        // ShoppingListsCallbacks, the cast throws.
        new OnRetryAction((ShoppingListsCallbacks) this.receiver).invoke();
        return Unit.INSTANCE;
    }
}
