/*
 * Holds a QuantityBinding for a chat list row, passing the binding's frame, cast to FrameLayout,
 * to the base holder as its item view.
 */
package app.chat.ui;

import android.widget.FrameLayout;

import app.ui.binding.QuantityBinding;

public final class ChatBannerViewHolder extends BaseViewHolder {
    public final QuantityBinding binding;

    public ChatBannerViewHolder(QuantityBinding binding) {
        super((FrameLayout) binding.frame);
        this.binding = binding;
    }
}
