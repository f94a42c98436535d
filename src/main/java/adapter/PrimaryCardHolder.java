/*
 * RecyclerView holder that keeps an ItemBinding whose root view, cast to CardView, becomes the
 * item view.
 */
package adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

public final class PrimaryCardHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public PrimaryCardHolder(ItemBinding binding) {
        super((CardView) binding.rootView);
        this.binding = binding;
    }
}
