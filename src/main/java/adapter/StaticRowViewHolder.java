/*
 * Wraps a chat event item binding, using its root as the item view and keeping the binding for
 * code that fills the row.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ChatEventItemBinding;

public final class StaticRowViewHolder extends RecyclerView.ViewHolder {
    public final ChatEventItemBinding binding;

    public StaticRowViewHolder(ChatEventItemBinding chatEventItemBinding) {
        super(chatEventItemBinding.root);
        this.binding = chatEventItemBinding;
    }
}
