/*
 * RecyclerView holder that keeps a QuantityBinding and passes its container, cast to CardView, to
 * the base class as the item view.
 */
package adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.QuantityBinding;

public final class CardItemHolder extends RecyclerView.ViewHolder {
    public final QuantityBinding binding;

    public CardItemHolder(QuantityBinding binding) {
        super((CardView) binding.container);
        this.binding = binding;
    }
}
