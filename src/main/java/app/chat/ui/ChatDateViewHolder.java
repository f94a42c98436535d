/*
 * Keeps a ChatEventItemBinding for a chat row and uses the binding's root as the item view.
 */
package app.chat.ui;

import app.ui.binding.ChatEventItemBinding;

public final class ChatDateViewHolder extends BaseViewHolder {
    public final ChatEventItemBinding binding;

    public ChatDateViewHolder(ChatEventItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
