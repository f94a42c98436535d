/*
 * Keeps an icon-and-texts binding for a list row and gives RecyclerView the binding's container,
 * cast to ConstraintLayout, as the item view.
 */
package app.shoppinglist.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.IconTextsBinding;

public final class ConstraintLayoutViewHolder extends BaseViewHolder {

    public final IconTextsBinding binding;

    public ConstraintLayoutViewHolder(IconTextsBinding iconTextsBinding) {
        super((ConstraintLayout) iconTextsBinding.container);
        this.binding = iconTextsBinding;
    }
}
