/*
 * Shopping list view holder whose item view is the CardView root of a ToolbarBinding, keeping the
 * binding so its views stay reachable.
 */
package shoppinglists;

import androidx.cardview.widget.CardView;

import app.ui.binding.ToolbarBinding;

public final class CardViewHolder extends ShoppingListViewHolder {
    public final ToolbarBinding binding;

    public CardViewHolder(ToolbarBinding toolbarBinding) {
        super((CardView) toolbarBinding.rootView);
        this.binding = toolbarBinding;
    }
}
