/*
 * Turns a no-argument action into a click listener: each click casts the action to the new-list
 * click reference and invokes it, ignoring the clicked view.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class Function0ClickListener implements View.OnClickListener {
    public final Function0 action;

    public Function0ClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        ((AddProductToShoppingListAdapterOnBindViewHolder1) action).invoke();
    }
}
