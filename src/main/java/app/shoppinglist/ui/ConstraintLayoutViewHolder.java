package app.shoppinglist.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.QuantityBinding;

/**
 * Row holder whose item view is the binding's container, not a root field.
 */
public final class ConstraintLayoutViewHolder extends BaseViewHolder {

    public final QuantityBinding binding;

    public ConstraintLayoutViewHolder(QuantityBinding quantityBinding) {
        super((ConstraintLayout) quantityBinding.container);
        this.binding = quantityBinding;
    }
}
