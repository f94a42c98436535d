/*
 * Wraps a sorting item binding as a RecyclerView view holder whose item view is the binding's root
 * layout.
 */
package app.swipe.action;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SortingItemBinding;

public final class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public final SortingItemBinding binding;

    public BindingViewHolder2(SortingItemBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
