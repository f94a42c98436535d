/*
 * Wraps a ToolbarBinding as a RecyclerView holder whose item view is the binding's root cast to
 * CardView, and keeps the binding for later binding code.
 */
package adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToolbarBinding;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {
    public final ToolbarBinding binding;

    public CardItemViewHolder(ToolbarBinding binding) {
        super((CardView) binding.rootView);
        this.binding = binding;
    }
}
