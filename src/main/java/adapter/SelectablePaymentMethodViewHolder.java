/*
 * Holds one selectable payment-method row for the adapter's kind 0 mode, with the binding's
 * container LinearLayout as its item view and the selection callback, image loader and error
 * reporter used when binding. A null callback, loader or reporter throws NullPointerException on
 * construction.
 */
package adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.reporting.ErrorReporter2;
import app.ui.binding.ItemViewBinding;

import app.imageview.ImageLoader;

import kotlin.jvm.functions.Function1;

public final class SelectablePaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewBinding binding;
    public final ImageLoader callbacks;
    public final Function1 onSelect;
    public final ErrorReporter2 selectionHandler;

    public SelectablePaymentMethodViewHolder(ItemViewBinding binding, final Function1 onSelect, ImageLoader imageLoader, ErrorReporter2 errorReporter2) {
        super((LinearLayout) binding.container);
        onSelect.getClass();
        imageLoader.getClass();
        errorReporter2.getClass();
        this.binding = binding;
        this.onSelect = onSelect;
        this.callbacks = imageLoader;
        this.selectionHandler = errorReporter2;
    }
}
