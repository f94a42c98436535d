/*
 * Shopping list view holder built on a StateTextBinding's root, keeping the binding for access to
 * its views.
 */
package shoppinglists;

import app.ui.binding.StateTextBinding;

public final class ConstraintViewHolder extends ShoppingListViewHolder {
    public final StateTextBinding binding;

    public ConstraintViewHolder(StateTextBinding stateTextBinding) {
        super(stateTextBinding.root);
        this.binding = stateTextBinding;
    }
}
