/*
 * Holds one payment method card: the inflated binding, whose root must be a CardView, plus the
 * click function and image loader that MultiItemAdapter passes in and later reads while binding.
 */
package adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.QuantityBinding;
import app.imageview.ImageLoader;
import kotlin.jvm.functions.Function1;

public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public final QuantityBinding binding;
    public final Function1 onItemClick;
    public final ImageLoader imageLoader;

    public PaymentMethodViewHolder(QuantityBinding binding, Function1 onItemClick, ImageLoader imageLoader) {
        super((CardView) binding.getRoot());
        this.binding = binding;
        this.onItemClick = onItemClick;
        this.imageLoader = imageLoader;
    }
}
