/*
 * Keeps a ChatEventItemBinding for a system-message row and uses its root as the item view.
 */
package app.chat.ui;

import app.ui.binding.ChatEventItemBinding;

public final class ChatSystemMessageViewHolder extends BaseViewHolder {
    public final ChatEventItemBinding binding;

    public ChatSystemMessageViewHolder(ChatEventItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
