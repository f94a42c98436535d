/*
 * Click listener for one shopping list row. It holds the click action and the list shown when the
 * row was bound, and on each click it passes that list to the action, cast to the list click
 * reference.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment;

import android.view.View;

import app.shoppinglist.ShoppingListWithCheck;

import kotlin.jvm.functions.Function1;

public final class ShoppingListClickListener implements View.OnClickListener {
    public final Function1 action;
    public final ShoppingListWithCheck shoppingList;

    public ShoppingListClickListener(Function1 action, ShoppingListWithCheck shoppingList) {
        this.action = action;
        this.shoppingList = shoppingList;
    }

    @Override
    public final void onClick(View v) {
        ShoppingListWithCheck shoppingList = this.shoppingList;

        ((AddProductToShoppingListAdapterOnBindViewHolder2) action).invoke(shoppingList);
    }
}
