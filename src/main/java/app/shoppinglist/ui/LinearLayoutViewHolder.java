package app.shoppinglist.ui;

import android.widget.LinearLayout;

import app.ui.binding.SwitchableGroupBinding;

/**
 * Row holder that keeps its binding so later code can reach the row's views directly.
 */
public final class LinearLayoutViewHolder extends BaseViewHolder {

    public final SwitchableGroupBinding binding;

    public LinearLayoutViewHolder(SwitchableGroupBinding switchableGroupBinding) {
        super((LinearLayout) switchableGroupBinding.root);
        this.binding = switchableGroupBinding;
    }
}
