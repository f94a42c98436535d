/*
 * Activity result callback for the shopping cart fragment. Kind 0 receives a shopping list
 * creation result and, only on success, starts the main activity with a selected tab index and the
 * new list's id. Any other kind receives a Boolean and, when it is true, asks the presenter to
 * clear the cart. Failed creations and false answers do nothing.
 */
package app.cart.callbacks;

import android.content.Context;
import android.content.Intent;

import es.bridavia.tienda.modules.cart.ShoppingCartPresenter;
import es.bridavia.tienda.modules.cart.fragment.ShoppingCartFragment;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.shoppinglist.ShoppingListCreationResult;
import androidx.activity.result.ActivityResultCallback;

public final class ShoppingListResultCallback implements ActivityResultCallback {
    public final int kind;
    public final ShoppingCartFragment fragment;

    public ShoppingListResultCallback(ShoppingCartFragment shoppingCartFragment, int i) {
        this.kind = i;
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        ShoppingCartFragment shoppingCartFragment = this.fragment;
        switch (i) {
            case 0:
                ShoppingListCreationResult shoppingListCreationResult = (ShoppingListCreationResult) obj;
                // Any result that is not a Success, including null, falls through and nothing
                // happens.
                if (shoppingListCreationResult instanceof ShoppingListCreationResult.Success) {
                    int i2 = MainActivity.TAB_HOME_INDEX;
                    Context requireContext = shoppingCartFragment.requireContext();
                    String shoppingListId = ((ShoppingListCreationResult.Success) shoppingListCreationResult).getShoppingListId();
                    // Opens the shopping list tab of a fresh main activity task
                    Intent intent = new Intent(requireContext, MainActivity.class);
                    intent.putExtra("extra.SELECTED_TAB_INDEX", 2);
                    intent.putExtra("extra.SHOPPING_LIST_ID", shoppingListId);
                    // setFlags replaces any flags already on the intent instead of adding to them.
                    intent.setFlags(268468224);
                    // Started from the fragment, so its result and lifecycle are tied to the
                    // fragment's host.
                    shoppingCartFragment.startActivity(intent);
                    return;
                }
                return;
            default:
                // The result is unboxed, so a null Boolean throws NullPointerException here.
                if (((Boolean) obj).booleanValue()) {
                    ((ShoppingCartPresenter) shoppingCartFragment.getPresenter()).onClearCartClicked();
                    return;
                }
                return;
        }
    }
}
