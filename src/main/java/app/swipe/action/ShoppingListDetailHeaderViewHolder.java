/*
 * Row holder for the shopping list detail header. It keeps the inflated TotalEstimatedBinding and
 * the four header callbacks, and HeaderClickListener reads its primary and secondary actions.
 */
package app.swipe.action;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import app.ui.binding.TotalEstimatedBinding;

public final class ShoppingListDetailHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TotalEstimatedBinding binding;
    public final Function0 primaryClickAction;
    public final Function0 secondaryClickAction;
    public final Function0 onAddAllClick;
    public final Function0 onSearchClick;

    /**
     * Each getClass() call throws NullPointerException for a null callback before any field is
     * set, so a holder never exists with a missing action.
     */
    public ShoppingListDetailHeaderViewHolder(TotalEstimatedBinding totalEstimatedBinding, ShoppingListDetailLambda shoppingListDetailLambda, ShoppingListDetailLambda shoppingListDetailLambda2, Function0 function0, Function0 function02) {
        // The binding's root ConstraintLayout becomes the item view that RecyclerView measures and
        // recycles.
        super((ConstraintLayout) totalEstimatedBinding.rootView);
        shoppingListDetailLambda.getClass();
        shoppingListDetailLambda2.getClass();
        function0.getClass();
        function02.getClass();
        this.binding = totalEstimatedBinding;
        this.primaryClickAction = shoppingListDetailLambda;
        this.secondaryClickAction = shoppingListDetailLambda2;
        this.onAddAllClick = function0;
        this.onSearchClick = function02;
    }
}
