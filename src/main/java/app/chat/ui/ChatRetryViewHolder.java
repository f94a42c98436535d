/*
 * Keeps a LoginBinding and a no-argument retry action for a chat retry row; the item view is the
 * binding's rootView cast to FrameLayout.
 */
package app.chat.ui;

import android.widget.FrameLayout;

import app.ui.binding.LoginBinding;

import kotlin.jvm.functions.Function0;

import shoppinglists.ActionDispatcher;

public final class ChatRetryViewHolder extends BaseViewHolder {
    public final LoginBinding binding;
    public final Function0 onRetry;

    public ChatRetryViewHolder(LoginBinding binding, ActionDispatcher onRetry) {
        super((FrameLayout) binding.rootView);
        this.binding = binding;
        this.onRetry = onRetry;
    }
}
