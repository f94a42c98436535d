/*
 * Keeps an ItemBinding, an ImageLoader and a click callback for an image chat row. The item view
 * is the binding's rootView cast to FrameLayout, and the ChatFragmentCallback is stored as a plain
 * Function1.
 */
package app.chat.ui;

import android.widget.FrameLayout;

import app.imageview.ImageLoader;

import app.ui.binding.ItemBinding;

import kotlin.jvm.functions.Function1;

public final class ChatImageViewHolder extends BaseViewHolder {
    public final ItemBinding binding;
    public final ImageLoader imageLoader;
    public final Function1<Object, Object> onClick;

    public ChatImageViewHolder(ItemBinding binding, ImageLoader imageLoader, ChatFragmentCallback onClick) {
        super((FrameLayout) binding.rootView);
        this.binding = binding;
        this.imageLoader = imageLoader;
        this.onClick = onClick;
    }
}
