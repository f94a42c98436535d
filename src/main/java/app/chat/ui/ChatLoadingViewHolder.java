/*
 * Keeps a ChatEventItemBinding for a loading row and uses its root as the item view.
 */
package app.chat.ui;

import app.ui.binding.ChatEventItemBinding;

public final class ChatLoadingViewHolder extends BaseViewHolder {
    public final ChatEventItemBinding binding;

    public ChatLoadingViewHolder(ChatEventItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
