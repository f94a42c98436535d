/*
 * Click listener for the shopping list header that runs one of its owning view holder's two click
 * actions, chosen by the action code fixed at construction.
 */
package app.swipe.action;

import android.view.View;

public final class HeaderClickListener implements View.OnClickListener {
    public final int action;
    public final ShoppingListDetailHeaderViewHolder owner;

    public HeaderClickListener(ShoppingListDetailHeaderViewHolder shoppingListDetailHeaderViewHolder, int i) {
        this.action = i;
        this.owner = shoppingListDetailHeaderViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ShoppingListDetailHeaderViewHolder shoppingListDetailHeaderViewHolder = this.owner;
        // Action 0 invokes primaryClickAction; any other value, not only 1, invokes
        // secondaryClickAction. The delegate wires 0 to the add-all view and 1 to the search view.
        switch (i) {
            case 0:
                shoppingListDetailHeaderViewHolder.primaryClickAction.invoke();
                break;
            default:
                shoppingListDetailHeaderViewHolder.secondaryClickAction.invoke();
                break;
        }
    }
}
